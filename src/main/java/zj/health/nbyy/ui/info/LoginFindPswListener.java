/*
 * Click handler that starts a fixed target activity. The one-argument constructor picks
 * FindPswActivity; the two-argument one takes any class.
 */
package zj.health.nbyy.ui.info;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * The login screen's "找回帐号密码" link: opens the find-password screen.
 */
class LoginFindPswListener implements View.OnClickListener {
	private final Activity activity;

	private final Class<?> target;

	LoginFindPswListener(UserLoginActivity activity) {
		this(activity, FindPswActivity.class);
	}

	LoginFindPswListener(Activity activity, Class<?> target) {
		this.activity = activity;
		this.target = target;
	}

	public void onClick(View v) {
		// The intent carries no extras.
		activity.startActivity(new Intent(activity, target));
	}
}
