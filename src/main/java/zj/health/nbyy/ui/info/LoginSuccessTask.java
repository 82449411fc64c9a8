package zj.health.nbyy.ui.info;

import android.content.SharedPreferences;

import zj.health.nbyy.util.MessageUtil;

/**
 * After a login: keeps the account when the password is to be remembered, forgets it otherwise.
 */
class LoginSuccessTask implements Runnable {
	private final UserLoginActivity activity;

	LoginSuccessTask(UserLoginActivity activity) {
		this.activity = activity;
	}

	public void run() {
		SharedPreferences.Editor editor = activity.prefs.edit();
		if (activity.prefs.getBoolean("rember_psw", true))
			editor.putString("userName", activity.userNameEdit.getText().toString())
					.putString("password", activity.passwordEdit.getText().toString());
		else
			editor.remove("userName").remove("password");
		editor.commit();
		MessageUtil.showMessage(activity, "登录成功", false);
	}
}
