package zj.health.nbyy.ui.info;

import android.view.View;

/**
 * Opens the profile.
 */
class UserInfoClickListener implements View.OnClickListener {
	private final InformationActivity activity;

	UserInfoClickListener(InformationActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		// Its screen joins with its issue.
	}
}
