package zj.health.nbyy.ui.registered;

import android.content.Intent;
import android.view.View;

/**
 * Asks who the booking is for.
 */
class DoctorRegistListener implements View.OnClickListener {
	private final DoctorDetail activity;

	DoctorRegistListener(DoctorDetail activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.startActivityForResult(new Intent(activity, OtherInfoActivity.class), 1);
	}
}
