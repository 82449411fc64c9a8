package zj.health.nbyy.ui.info;

import android.os.Handler;
import android.os.Message;

import zj.health.nbyy.util.MessageUtil;

/**
 * The sign-up screen's messages: 100 is a refused sign-up (on a refused request the server's reason
 * follows as 9999).
 */
class SignHandler extends Handler {
	private final UserSignActivity activity;

	SignHandler(UserSignActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 100)
			MessageUtil.showMessage(activity, "注册失败", false);
	}
}
