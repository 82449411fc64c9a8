/*
 * Click listener on the front page that opens OtherListActivity, the "more" menu, with no extras.
 */
package zj.health.nbyy.ui;

import android.content.Intent;
import android.view.View;

import zj.health.nbyy.ui.other.OtherListActivity;

/**
 * Opens the "more" menu.
 */
class MoreButtonListener implements View.OnClickListener {
	private final FrontPageActivity activity;

	MoreButtonListener(FrontPageActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.startActivity(new Intent(activity, OtherListActivity.class));
	}
}
