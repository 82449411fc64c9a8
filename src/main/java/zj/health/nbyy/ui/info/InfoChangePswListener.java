/*
 * Click handler that opens ChangePswActivity with no extras, leaving the personal centre open
 * beneath it.
 */
package zj.health.nbyy.ui.info;

import android.content.Intent;
import android.view.View;

/**
 * Opens the change-password screen.
 */
class InfoChangePswListener implements View.OnClickListener {
	private final InformationActivity activity;

	InfoChangePswListener(InformationActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.startActivity(new Intent(activity, ChangePswActivity.class));
	}
}
