/*
 * Opens CheckReportListActivity for the current user's treatment card. The same query type goes in
 * as both the type and queryType extras: ZYH by default, or the one a subclass passes.
 */
package zj.health.nbyy.check;

import android.content.Intent;
import android.view.View;

import zj.health.nbyy.ui.FrontPageActivity;

/** Opens the user's inpatient (ZYH) check reports; OutpatientClickListener the outpatient (MZH) ones. */
class InpatientClickListener implements View.OnClickListener {
	private final ReportType activity;
	private final String queryType;

	InpatientClickListener(ReportType activity) {
		this(activity, "ZYH");
	}

	InpatientClickListener(ReportType activity, String queryType) {
		this.activity = activity;
		this.queryType = queryType;
	}

	public void onClick(View v) {
		// FrontPageActivity.currentUser is read at click time, so a user must already be set when
		// this runs.
		activity.startActivity(new Intent(activity, CheckReportListActivity.class).putExtra("type", queryType)
				.putExtra("queryType", queryType)
				.putExtra("queryValue", FrontPageActivity.currentUser.getTreatmentCard()));
	}
}
