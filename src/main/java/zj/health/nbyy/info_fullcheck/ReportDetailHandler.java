/*
 * Handler on the main looper that passes every message's what code, and the message itself, to the
 * activity's onMessage, so replies are handled on the UI thread.
 */
package zj.health.nbyy.info_fullcheck;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import zj.health.nbyy.ui.AbsRequestActivity;

/**
 * Hands the screen's messages to its onMessage.
 */
class ReportDetailHandler extends Handler {
	private final AbsRequestActivity activity;

	ReportDetailHandler(AbsRequestActivity activity) {
		super(Looper.getMainLooper());
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.onMessage(msg.what, msg);
	}
}
