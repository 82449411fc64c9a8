/*
 * Handler on the profile screen that turns message codes into messages; it keeps no state but the
 * activity.
 */
package zj.health.nbyy.ui.info;

import android.os.Handler;
import android.os.Message;

import zj.health.nbyy.util.MessageUtil;

/**
 * The profile's messages: 1 activated, 2 saved, 10001 refused with the server's text.
 */
class DetailHandler extends Handler {
	private final UserInfoDetailActivity activity;

	DetailHandler(UserInfoDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// Any other what value is ignored. For 10001, obj must be a String or the cast fails.
		if (msg.what == 1)
			MessageUtil.showMessage(activity, "激活成功", false);
		else if (msg.what == 2)
			MessageUtil.showMessage(activity, "保存成功", false);
		else if (msg.what == 10001)
			MessageUtil.showMessage(activity, (String) msg.obj, false);
	}
}
