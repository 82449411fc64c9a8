/*
 * Bound to the main looper, so PushTask's codes, sent from its worker thread, reach PushService on
 * the main thread.
 */
package com.lanrelor.push.service;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.lanrelor.push.task.PushTask;

/** Runs the push task's news on the service's thread. */
class PushHandler extends Handler {
	private final PushService service;

	PushHandler(PushService service) {
		super(Looper.getMainLooper());
		this.service = service;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case PushTask.CONNECTED:
			service.onPushConnected();
			break;
		// Code 1003 has no constant in PushTask; it only calls startKeepAlive.
		case 1003:
			service.startKeepAlive();
			break;
		case PushTask.MESSAGE:
			service.sendPushMessage((String) msg.obj);
			break;
		case PushTask.FAILED:
			service.stopPush(false);
			service.retryCount++;
			service.retryPush();
			break;
		}
	}
}
