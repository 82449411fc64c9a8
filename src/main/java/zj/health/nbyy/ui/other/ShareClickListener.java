/*
 * Click handler on the other-options list that opens ShareActivity, where contact numbers are
 * entered.
 */
package zj.health.nbyy.ui.other;

import android.content.Intent;
import android.view.View;

/**
 * Opens the share screen.
 */
class ShareClickListener implements View.OnClickListener {
	private final OtherListActivity activity;

	ShareClickListener(OtherListActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.startActivity(new Intent(activity, ShareActivity.class));
	}
}
