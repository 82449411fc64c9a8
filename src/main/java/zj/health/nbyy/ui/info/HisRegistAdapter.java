package zj.health.nbyy.ui.info;

import android.content.Context;
import android.widget.ListView;

import java.util.List;

import zj.health.nbyy.adapter.HisRegistListAdapter;

/**
 * The bookings of the personal centre's history.
 */
class HisRegistAdapter extends HisRegistListAdapter {
	HisRegistAdapter(Context context, List items, ListView listView) {
		super(context, items);
	}
}
