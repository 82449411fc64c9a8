/*
 * Back button handler that finishes the first aid detail screen, returning to the screen below it.
 */
package zj.health.nbyy.ui.firstaid;

import android.view.View;

/**
 * The guide's back button.
 */
class DetailBackClickListener implements View.OnClickListener {
	private final FirstAidDetailActivity activity;

	DetailBackClickListener(FirstAidDetailActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.finish();
	}
}
