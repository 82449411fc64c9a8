/*
 * On a tap, takes the report at that position from the activity's reports list and opens
 * CheckReportSecondListActivity with its barcode and name. That list must be in the same order as
 * the adapter's rows.
 */
package zj.health.nbyy.check;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import zj.health.nbyy.model.CheckReportItem;

/** Opens the entries under the tapped report's barcode. */
class ReportListItemClickListener implements AdapterView.OnItemClickListener {
	private final CheckReportListActivity activity;

	ReportListItemClickListener(CheckReportListActivity activity) {
		this.activity = activity;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		CheckReportItem item = (CheckReportItem) activity.reports.get(position);
		activity.startActivity(new Intent(activity, CheckReportSecondListActivity.class)
				.putExtra("barcode", item.getBarcode()).putExtra("name", item.getName()));
	}
}
