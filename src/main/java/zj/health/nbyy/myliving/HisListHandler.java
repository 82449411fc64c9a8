/*
 * Handler that passes every message it receives to MyLivingHisList.onMessage, with the message's
 * what code alongside the message.
 */
package zj.health.nbyy.myliving;

import android.os.Handler;
import android.os.Message;

/** Hands the list's messages to the screen. */
class HisListHandler extends Handler {
	private final MyLivingHisList activity;

	HisListHandler(MyLivingHisList activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.onMessage(msg.what, msg);
	}
}
