package zj.health.nbyy.ui;

import android.view.View;

/**
 * Opens the "more" menu.
 */
class MoreButtonListener implements View.OnClickListener {
	private final FrontPageActivity activity;

	MoreButtonListener(FrontPageActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		// The "more" menu joins with its issue.
	}
}
