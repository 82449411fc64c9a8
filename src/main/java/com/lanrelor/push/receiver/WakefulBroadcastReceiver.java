/*
 * One partial wake lock is created on first use and shared by the whole process, guarded by the
 * class lock; startWakefulService takes it before starting the service.
 */
package com.lanrelor.push.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

/**
 * Starts the push service under a wake lock (startWakefulService), and lets the lock go
 * (releaseWakeLock).
 */
public abstract class WakefulBroadcastReceiver extends BroadcastReceiver {
	private static PowerManager.WakeLock wakeLock;

	public static void startWakefulService(Context context, Intent intent) {
		synchronized (WakefulBroadcastReceiver.class) {
			if (wakeLock == null)
				wakeLock = ((PowerManager) context.getSystemService(Context.POWER_SERVICE))
						.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "push");
			// The 60000 ms timeout frees the lock on its own if releaseWakeLock is never reached.
			wakeLock.acquire(60000);
		}
		context.startService(intent);
	}

	public static void releaseWakeLock() {
		synchronized (WakefulBroadcastReceiver.class) {
			// The isHeld check keeps release from throwing once the timeout has already let the
			// lock go.
			if (wakeLock != null && wakeLock.isHeld())
				wakeLock.release();
		}
	}
}
