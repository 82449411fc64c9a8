package zj.health.nbyy.ui.info;

import android.content.Intent;
import android.view.View;

import zj.health.nbyy.info_fullcheck.FullCheckType;

/**
 * Opens the lab records.
 */
class FullCheckClickListener implements View.OnClickListener {
	private final InformationActivity activity;

	FullCheckClickListener(InformationActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.startActivity(new Intent(activity, FullCheckType.class));
	}
}
