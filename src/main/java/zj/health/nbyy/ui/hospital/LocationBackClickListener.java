package zj.health.nbyy.ui.hospital;

import android.app.Activity;
import android.view.View;

/**
 * A back button of the hospital guide: closes its screen.
 */
class LocationBackClickListener implements View.OnClickListener {
	private final Activity activity;

	LocationBackClickListener(Activity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.finish();
	}
}
