package zj.health.nbyy.ui.registered;

import android.content.Intent;
import android.view.View;

import zj.health.nbyy.ui.FrontPageActivity;

/**
 * Goes back to the front page.
 */
class ResultClickListener implements View.OnClickListener {
	private final RegisteredcommitResult activity;

	ResultClickListener(RegisteredcommitResult activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		// FLAG_ACTIVITY_CLEAR_TOP finishes the activities above an existing front page in the
		// task, so the booking screens leave the back stack.
		activity.startActivity(new Intent(activity, FrontPageActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
	}
}
