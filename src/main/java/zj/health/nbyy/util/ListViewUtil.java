package zj.health.nbyy.util;

import android.content.Context;
import android.view.View;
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

	/** Sizes the list to the measured height of all its rows. */
	public static void setListViewHeight(ListView listView) {
		int height = 0;
		for (int i = 0; i < listView.getAdapter().getCount(); i++) {
			View row = listView.getAdapter().getView(i, null, listView);
			row.measure(0, 0);
			height += row.getMeasuredHeight() + listView.getDividerHeight();
		}
		ViewGroup.LayoutParams params = listView.getLayoutParams();
		params.height = height;
		listView.setLayoutParams(params);
	}
}
