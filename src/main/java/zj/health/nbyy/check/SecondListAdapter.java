/*
 * Shows each CheckReportDetail as a two-line row in TwoLineAdapter's default layout, with the item
 * name on the first line and its check time on the second.
 */
package zj.health.nbyy.check;

import android.app.Activity;
import android.widget.ListView;

import java.util.List;

import zj.health.nbyy.adapter.TwoLineAdapter;
import zj.health.nbyy.model.CheckReportDetail;

/** A barcode's report entries: item, then time. */
class SecondListAdapter extends TwoLineAdapter {
	SecondListAdapter(Activity activity, List items, ListView listView) {
		super(activity, items);
	}

	protected String firstLine(Object item) {
		return ((CheckReportDetail) item).getItemName();
	}

	protected String secondLine(Object item) {
		return ((CheckReportDetail) item).getCheckTime();
	}
}
