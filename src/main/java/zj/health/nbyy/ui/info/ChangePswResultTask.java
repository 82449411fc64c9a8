package zj.health.nbyy.ui.info;

import android.content.Context;

import zj.health.nbyy.util.MessageUtil;

/**
 * The change-password reply: retCode "0" is done, and the saved account follows.
 */
class ChangePswResultTask implements Runnable {
	private final ChangePswActivity activity;

	private final String retCode;

	ChangePswResultTask(ChangePswActivity activity, String retCode) {
		this.activity = activity;
		this.retCode = retCode;
	}

	public void run() {
		if ("0".equals(retCode)) {
			// The saved account keeps the new password when the password is remembered.
			activity.prefs = activity.getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
			if (activity.prefs.getBoolean("rember_psw", true))
				activity.prefs.edit().putString("userName", activity.userNameEdit.getText().toString())
						.putString("password", activity.passwordEdit.getText().toString()).commit();
			MessageUtil.showMessage(activity, "密码修改成功", false);
			activity.finish();
		} else {
			MessageUtil.showMessage(activity, "密码修改失败，请检查用户名", false);
		}
	}
}
