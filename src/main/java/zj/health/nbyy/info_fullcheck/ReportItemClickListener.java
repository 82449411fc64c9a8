/*
 * Opens the detail of the tapped lab report, passing its barcode as the query value to
 * FullcheckGetDetailActivity.
 */
package zj.health.nbyy.info_fullcheck;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import zj.health.nbyy.model.ReportSummary;

/**
 * A lab report of the list: opens it by its barcode.
 */
class ReportItemClickListener implements AdapterView.OnItemClickListener {
	private final MyFullCheckListActivity activity;

	ReportItemClickListener(MyFullCheckListActivity activity) {
		this.activity = activity;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The activity's reports list is indexed by position and must hold ReportSummary objects
		// in the adapter's order.
		ReportSummary report = (ReportSummary) activity.reports.get(position);
		Intent intent = new Intent(activity, FullcheckGetDetailActivity.class);
		intent.putExtra("queryValue", report.barcode);
		activity.startActivity(intent);
	}
}
