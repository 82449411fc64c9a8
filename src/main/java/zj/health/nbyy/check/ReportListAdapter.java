/*
 * Shows each CheckReportItem as a two-line row in TwoLineAdapter's default layout, with the report
 * name on the first line and its check time on the second.
 */
package zj.health.nbyy.check;

import android.app.Activity;
import android.widget.ListView;

import java.util.List;

import zj.health.nbyy.adapter.TwoLineAdapter;
import zj.health.nbyy.model.CheckReportItem;

/** The user's check reports: name, then time. */
class ReportListAdapter extends TwoLineAdapter {
	ReportListAdapter(Activity activity, List items, ListView listView) {
		super(activity, items);
	}

	protected String firstLine(Object item) {
		return ((CheckReportItem) item).getName();
	}

	protected String secondLine(Object item) {
		return ((CheckReportItem) item).getCheckTime();
	}
}
