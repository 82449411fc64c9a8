package zj.health.nbyy.ui.registered;

import android.content.Intent;
import android.view.View;

import zj.health.nbyy.ui.info.InformationActivity;
import zj.health.nbyy.ui.info.UserLoginActivity;

/**
 * Asks who the booking is for; a logged-out user logs in first.
 */
class DoctorRegistListener implements View.OnClickListener {
	private final DoctorDetail activity;

	DoctorRegistListener(DoctorDetail activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.startActivityForResult(new Intent(activity,
				InformationActivity.loggedIn ? OtherInfoActivity.class : UserLoginActivity.class), 1);
	}
}
