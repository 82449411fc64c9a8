package zj.health.nbyy.ui.info;

import android.view.View;

/**
 * Opens the check reports.
 */
class ImageCheckClickListener implements View.OnClickListener {
	private final InformationActivity activity;

	ImageCheckClickListener(InformationActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		// Its screen joins with its issue.
	}
}
