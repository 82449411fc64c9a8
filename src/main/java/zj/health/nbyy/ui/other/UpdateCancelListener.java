package zj.health.nbyy.ui.other;

import android.view.View;

import zj.health.nbyy.ui.ActivityManager;
import zj.health.nbyy.util.MessageUtil;

/**
 * Refuses the update: a forced one leaves the app, an optional one closes the prompt.
 */
class UpdateCancelListener implements View.OnClickListener {
	private final UpdateActivity activity;

	UpdateCancelListener(UpdateActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.finish();
		if (MessageUtil.updateType == 2)
			ActivityManager.getInstance().exitApp();
	}
}
