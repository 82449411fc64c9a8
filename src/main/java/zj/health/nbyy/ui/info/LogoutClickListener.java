/*
 * Ends the session by clearing the static login state that other screens read and storing
 * auto-login as off. It then returns to the front page and closes this screen.
 */
package zj.health.nbyy.ui.info;

import android.content.Intent;
import android.view.View;

import zj.health.nbyy.ui.FrontPageActivity;

/**
 * The 退出 button: logs out, turns auto-login off and returns to the front page.
 */
class LogoutClickListener implements View.OnClickListener {
	private final InformationActivity activity;

	LogoutClickListener(InformationActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		InformationActivity.loggedIn = false;
		InformationActivity.sessionId = null;
		FrontPageActivity.currentUser = null;
		activity.prefs.edit().putBoolean("login_auto", false).commit();
		Intent intent = new Intent(activity, FrontPageActivity.class);
		// CLEAR_TOP makes a front page already in the task come to the top with the screens above
		// it closed, rather than stacking a second copy.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		activity.startActivity(intent);
		activity.finish();
	}
}
