/*
 * Click handler on the other-options list that opens AboutLawActivity; it passes no extras and
 * checks nothing first.
 */
package zj.health.nbyy.ui.other;

import android.content.Intent;
import android.view.View;

/**
 * Opens the statement.
 */
class AboutLawClickListener implements View.OnClickListener {
	private final OtherListActivity activity;

	AboutLawClickListener(OtherListActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.startActivity(new Intent(activity, AboutLawActivity.class));
	}
}
