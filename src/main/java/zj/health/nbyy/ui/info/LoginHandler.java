/*
 * Handler on the login screen: any message code other than 1 is ignored, and obj is never read.
 */
package zj.health.nbyy.ui.info;

import android.os.Handler;
import android.os.Message;

import zj.health.nbyy.util.MessageUtil;

/**
 * The login screen's messages: 1 is a refused login.
 */
class LoginHandler extends Handler {
	private final UserLoginActivity activity;

	LoginHandler(UserLoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 1)
			MessageUtil.showMessage(activity, "登录失败，用户名或密码错误", false);
	}
}
