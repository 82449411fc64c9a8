package zj.health.nbyy.util;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ListView;

/**
 * Sizes a list that sits inside a scrolling page to show all its rows.
 */
public class ListViewUtil {
	public static void setListViewHeight(ListView listView, int count, Context context, int rowDp) {
		ViewGroup.LayoutParams params = listView.getLayoutParams();
		params.height = (int) (count * rowDp * context.getResources().getDisplayMetrics().density + 0.5f);
		listView.setLayoutParams(params);
	}
}
