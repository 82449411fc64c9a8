package zj.health.nbyy.ui;

import android.view.View;

/**
 * Opens the "more" menu.
 */
class MoreClickListener implements View.OnClickListener {
	private final FrontPageActivity activity;

	MoreClickListener(FrontPageActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		// The "more" menu joins with its issue.
	}
}
