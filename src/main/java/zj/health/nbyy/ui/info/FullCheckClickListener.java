package zj.health.nbyy.ui.info;

import android.view.View;

/**
 * Opens the lab records.
 */
class FullCheckClickListener implements View.OnClickListener {
	private final InformationActivity activity;

	FullCheckClickListener(InformationActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		// Its screen joins with its issue.
	}
}
