/*
 * Closes whatever activity it is given; EndDateCancelListener reuses it to close the end-date
 * picker the same way.
 */
package zj.health.nbyy.check;

import android.app.Activity;
import android.view.View;

/**
 * Leaves the date picking.
 */
class StartDateCancelListener implements View.OnClickListener {
	private final Activity activity;

	StartDateCancelListener(Activity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.finish();
	}
}
