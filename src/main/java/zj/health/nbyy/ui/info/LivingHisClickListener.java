package zj.health.nbyy.ui.info;

import android.view.View;

/**
 * Opens the hospital stays.
 */
class LivingHisClickListener implements View.OnClickListener {
	private final InformationActivity activity;

	LivingHisClickListener(InformationActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		// Its screen joins with its issue.
	}
}
