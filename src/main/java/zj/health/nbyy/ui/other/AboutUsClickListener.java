/*
 * Click handler on the other-options list that opens AboutActivity; it passes no extras and checks
 * nothing first.
 */
package zj.health.nbyy.ui.other;

import android.content.Intent;
import android.view.View;

/**
 * Opens the about page.
 */
class AboutUsClickListener implements View.OnClickListener {
	private final OtherListActivity activity;

	AboutUsClickListener(OtherListActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.startActivity(new Intent(activity, AboutActivity.class));
	}
}
