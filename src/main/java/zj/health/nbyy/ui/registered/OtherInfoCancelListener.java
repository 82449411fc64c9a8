package zj.health.nbyy.ui.registered;

import android.view.View;

/**
 * Picks another person, one booked for before.
 */
class OtherInfoCancelListener implements View.OnClickListener {
	private final OtherInfoActivity activity;

	OtherInfoCancelListener(OtherInfoActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.checkPeopleList();
	}
}
