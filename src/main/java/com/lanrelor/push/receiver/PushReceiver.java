/*
 * Forwards two broadcasts to PushService: the keep-alive action and the platform connectivity
 * change. Each is forwarded only while PushUtil reports that push is allowed. The forwarded intent
 * carries the original action in an "action" extra, and PushService.onStartCommand switches on
 * that extra. Any other action is ignored.
 */
package com.lanrelor.push.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.lanrelor.push.PushUtil;
import com.lanrelor.push.util.PushLog;
import com.lanrelor.push.service.PushService;

public class PushReceiver extends BroadcastReceiver {

	/**
	 * Same string as PushService.ACTION_PUSH_KEEP, which is the action of the alarm broadcasts
	 * that service schedules.
	 */
	private static final String ACTION_PUSH_KEEP = "com.lanrelor.push.action.PUSH_KEEP";

	@Override
	public void onReceive(Context context, Intent intent) {


		String action=intent.getAction();
		PushLog.debug("PushReceiver", "receive a action: " + action);
		// Comparing with the constant first keeps this null-safe when the intent has no action.
		if(ACTION_PUSH_KEEP.equals(action)){
			if(PushUtil.isPushAllowed(context)){
				Intent msgIntent = new Intent(context, PushService.class);
				msgIntent.putExtra("action", ACTION_PUSH_KEEP);
				WakefulBroadcastReceiver.startWakefulService(context, msgIntent);
			}
		}else if(ConnectivityManager.CONNECTIVITY_ACTION.equals(action)){
			if(PushUtil.isPushAllowed(context)){
				Intent connectionIntent = new Intent(context, PushService.class);
				connectionIntent.putExtra("action", ConnectivityManager.CONNECTIVITY_ACTION);
				WakefulBroadcastReceiver.startWakefulService(context, connectionIntent);
			}
		}
	}

}
