package zj.health.nbyy.ui.registered;

import android.view.View;

import zj.health.nbyy.ui.FrontPageActivity;

/**
 * Books the schedule for the logged-in user, then shows the result.
 */
class MirrorClickListener implements View.OnClickListener {
	private final RegisteredcommitMirror activity;

	MirrorClickListener(RegisteredcommitMirror activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		CommitClickListener.submit(activity, activity.gh_info, FrontPageActivity.currentUser);
	}
}
