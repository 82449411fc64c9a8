/*
 * Click handler on the other-options list that opens AdviceActivity, the feedback form, with no
 * extras.
 */
package zj.health.nbyy.ui.other;

import android.content.Intent;
import android.view.View;

/**
 * Opens the feedback screen.
 */
class ProblemClickListener implements View.OnClickListener {
	private final OtherListActivity activity;

	ProblemClickListener(OtherListActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.startActivity(new Intent(activity, AdviceActivity.class));
	}
}
