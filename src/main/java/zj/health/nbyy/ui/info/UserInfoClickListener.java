/*
 * Click handler on the information screen that opens the profile detail screen, with no login or
 * profile check first.
 */
package zj.health.nbyy.ui.info;

import android.content.Intent;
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
		activity.startActivity(new Intent(activity, UserInfoDetailActivity.class));
	}
}
