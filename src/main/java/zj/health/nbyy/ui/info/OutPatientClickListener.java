package zj.health.nbyy.ui.info;

import android.view.View;

/**
 * Opens the outpatient records.
 */
class OutPatientClickListener implements View.OnClickListener {
	private final InformationActivity activity;

	OutPatientClickListener(InformationActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		// Its screen joins with its issue.
	}
}
