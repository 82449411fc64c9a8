package zj.health.nbyy.ui.info;

import android.view.View;

/**
 * Opens the booking history.
 */
class HisRegistClickListener implements View.OnClickListener {
	private final InformationActivity activity;

	HisRegistClickListener(InformationActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		// Its screen joins with its issue.
	}
}
