/*
 * Handler that ignores the what code and shows obj as a message when it is a String. Other
 * messages, including those with a null obj, are dropped.
 */
package zj.health.nbyy.ui.info;

import android.os.Handler;
import android.os.Message;

import zj.health.nbyy.util.MessageUtil;

/**
 * Shows the personal centre's messages.
 */
class InfoHandler extends Handler {
	private final InformationActivity activity;

	InfoHandler(InformationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.obj instanceof String)
			MessageUtil.showMessage(activity, (String) msg.obj, false);
	}
}
