/*
 * Keeps a push socket connection running in the background. onCreate builds a PushClient from the
 * "push_config" preferences and wraps it in a PushTask driven by a PushHandler. onStartCommand
 * dispatches on the "action" extra: no action starts pushing, a connectivity change restarts it, a
 * keep-alive submits KeepAliveTask to a one-thread executor, and shutdown cancels the alarm and
 * stops. Connection progress is tracked in the static socketStatus, which startPush sets to
 * CONNECTING, onPushConnected sets to CONNECTED and stopPush resets to UNCONNECT. The
 * package-visible methods can be reached by the handler and the tasks that receive this service.
 */
package com.lanrelor.push.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.IBinder;
import android.os.SystemClock;

import com.lanrelor.push.PushBuildConfig;
import com.lanrelor.push.PushClient;
import com.lanrelor.push.PushUtil;
import com.lanrelor.push.task.PushTask;
import com.lanrelor.push.util.NetworkUtil;
import com.lanrelor.push.util.PushLog;
import com.lanrelor.push.receiver.WakefulBroadcastReceiver;

import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class PushService extends Service {
	public static final boolean DEBUG = PushBuildConfig.DEBUG;
	static final int SOCKET_CONNECTING = 0;
	static final int SOCKET_CONNECTED = 1;
	static final int SOCKET_UNCONNECT = 2;
	static final String ACTION_PUSH_KEEP = "com.lanrelor.push.action.PUSH_KEEP";
	static final String ACTION_MESSAGE_RECVIER = "com.lanrelor.push.action.MESSAGE_RECVIER";
	static final String ACTION_SHUTDOWN_PUSH = "com.lanrelor.push.action.SHUTDOWN_PUSH";
	/**
	 * Added as a category to every broadcast this service builds. An intent filter must list all
	 * of an intent's categories to match, so only receivers filtering on this package match.
	 */
	static String packageName;
	/**
	 * Static, so it is shared by every instance in the process. It starts at UNCONNECT, the only
	 * state from which startPush will begin a connection.
	 */
	static int socketStatus = SOCKET_UNCONNECT;
	Intent messageIntent;
	PushClient pushClient;
	PushHandler handler;
	AlarmManager alarmManager;
	private ConnectivityManager connectivityManager;
	/**
	 * Core size 0, maximum 1, with an unbounded queue. At most one worker thread runs keep-alive
	 * tasks, in submission order, and it exits after 60 s idle.
	 */
	private final ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 1, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
	private final Runnable keepAliveTask = new KeepAliveTask(this);
	private final Runnable delayedStartTask = new DelayedStartTask(this);
	/**
	 * Handle to the latest keep-alive run. It is cancelled before each new submit, so an older run
	 * still in progress gets interrupted.
	 */
	private Future keepAliveFuture;
	PushTask pushTask;
	Thread pushThread;
	/**
	 * Sets the retry delay in startPush. It is reset to 0 by stopPush(true) and by
	 * onPushConnected.
	 */
	int retryCount = 0;

	@Override
	public IBinder onBind(Intent intent) {
		// Returning null means the service cannot be bound; it is only driven through start
		// commands.
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		PushLog.info("PushService", "service start");
		handler = new PushHandler(this);

		alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
		connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		packageName = getPackageName();
		PushLog.info("PushService", "this packge name is : %s", packageName);
		SharedPreferences pf = getSharedPreferences("push_config", Context.MODE_PRIVATE);
		String driverId = pf.getString("push_driver_id", null);
		String id = pf.getString("id", null);
		String host = pf.getString("host", null);
		String url = pf.getString("url", null);
		String pre = pf.getString("pre", null);
		// A missing key yields null for each string setting and 9999 for the port.
		int port = pf.getInt("port", 9999);
		pushClient = new PushClient(url, host, port);
		pushClient.setPre(pre);
		pushClient.setId(id);
		pushClient.setDriverId(driverId);
		pushTask = new PushTask(pushClient, handler);

		// A single intent is reused for every pushed message. sendPushMessage overwrites its
		// "push_message" extra each time.
		messageIntent = new Intent();
		messageIntent.setAction(ACTION_MESSAGE_RECVIER);
		messageIntent.addCategory(packageName);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		PushLog.info("PushService", "service onDestroy");
		PushUtil.setPushEnabled(this, false);
		socketStatus = SOCKET_UNCONNECT;
		if (pushTask != null) {
			pushTask.stop();
		}
		if (pushThread != null) {
			pushThread.interrupt();
		}
		pushClient = null;
		alarmManager = null;
		handler = null;
		pushTask = null;
	}

	PendingIntent keepIntent;

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		PushLog.info("PushService", "service onStartCommand");
		// A null intent, or one without the extra, is treated as a plain start request.
		String action = intent == null ? null : intent.getStringExtra("action");
		if (action == null) {
			startPush(false);
		} else if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
			boolean isNetworkEnabled = NetworkUtil.isNetworkAvailable(connectivityManager);
			// stopPush has just set socketStatus to UNCONNECT and reset retries, so only network
			// availability decides the next step. CONNECT starts after 2000 ms. CONNECTING takes
			// the retry path, which waits (0+1)*5000 = 5000 ms because retryCount is now 0.
			// NOT_CONNECT starts nothing.
			stopPush(true);
			if (isNetworkEnabled && socketStatus ==SOCKET_UNCONNECT) {
				ConnectState con_state = getConnectState();
				switch (con_state) {
				case CONNECT:
					startPush(false);
					break;
				case CONNECTING:
					startPush(true);
					break;
				default:
					break;
				}
			}

		} else if (ACTION_PUSH_KEEP.equals(action)) {
			try {
				if (keepAliveFuture != null) {
					// cancel(true) interrupts the previous keep-alive if it is still running, so
					// runs do not pile up.
					keepAliveFuture.cancel(true);
				}
				if (!NetworkUtil.isNetworkAvailable(connectivityManager)) {
					PushLog.info("PushService", "[keep]  net not connect");
				} else {
					keepAliveFuture = executor.submit(keepAliveTask);
				}
			} catch (Exception e	) {

			}
		} else if (ACTION_SHUTDOWN_PUSH.equals(action)) {
			Intent keepIntent = new Intent();
			keepIntent.setAction(ACTION_PUSH_KEEP);
			keepIntent.addCategory(packageName);
			// Rebuilds the PendingIntent with the same request code 1, action and category as
			// startKeepAlive, so it compares equal and alarmManager.cancel removes the pending
			// alarm.
			this.keepIntent = PendingIntent.getBroadcast(this, 1, keepIntent, PendingIntent.FLAG_UPDATE_CURRENT);
			alarmManager.cancel(this.keepIntent);
			// Drops a start still waiting from startPush, so no connection begins after shutdown.
			handler.removeCallbacks(delayedStartTask);
			stopPush(true);
			WakefulBroadcastReceiver.releaseWakeLock();
		}
		return super.onStartCommand(intent, 3, startId);
	}

	final void startPush(boolean isRetry) {
		// Only proceeds from UNCONNECT with a network, and sets CONNECTING at once. Repeated calls
		// before DelayedStartTask runs are therefore ignored.
		if (socketStatus != SOCKET_UNCONNECT) {
			PushLog.debug("PushService", "soket is start ,status: %s", socket_state_string());
		} else if (!NetworkUtil.isNetworkAvailable(connectivityManager)) {
			PushLog.info("PushService", "net is not connection");

		} else {
			// The first start waits 2000 ms. A retry waits (retryCount + 1) * 5000 ms, so
			// retryCount 2 gives 15000 ms.
			long delay = isRetry ? (retryCount + 1) * 5000 : 2000;
			PushLog.info("PushService", "start push client");
			socketStatus = SOCKET_CONNECTING;
			handler.postDelayed(delayedStartTask, delay);

		}
	}

	/**
	 * Maps socketStatus to a log label only.
	 */
	private String socket_state_string() {
		String socket_state;
		switch (socketStatus) {
		case SOCKET_CONNECTED:
			socket_state = "socket_connected";
			break;
		case SOCKET_CONNECTING:
			socket_state = "socket_connecting";
			break;
		case SOCKET_UNCONNECT:
			socket_state = "socket_unconnect";
			break;
		default:
			socket_state = "unkown socket status";
			break;
		}
		return socket_state;
	}

	final void stopPush(boolean resetRetries) {
		// With false, retryCount is kept and the next startPush(true) delay is computed from it.
		if (resetRetries) {
			retryCount = 0;
		}
		socketStatus = SOCKET_UNCONNECT;
		if (pushTask != null) {
			pushTask.stop();
		}
		if (pushThread != null) {
			pushThread.interrupt();
		}
		// Cleared so that a later stopPush or onDestroy does not interrupt a finished thread.
		// startPushThread creates a fresh one each time.
		pushThread = null;

	}

	void sendPushMessage(String message) {
		messageIntent.putExtra("push_message", message);
		sendBroadcast(messageIntent);
	}

	void retryPush() {
		startPush(true);
	}

	void startPushThread() {
		PushLog.info("PushService", "start push thread");
		// Each call makes a new thread around the same pushTask object. As a daemon it does not
		// keep the process alive.
		pushThread = new Thread(pushTask);
		pushThread.setDaemon(true);
		pushThread.start();
	}

	void onPushConnected() {
		// A successful connection clears the retry backoff before message 1003 is posted to the
		// handler.
		retryCount = 0;
		socketStatus = SOCKET_CONNECTED;
		handler.sendEmptyMessage(1003);
	}

	// Schedules the next keep-alive broadcast in five minutes.
	void startKeepAlive() {
		PushLog.info("PushService", "[PushService] start keeep intent");
		Intent intent = new Intent();
		intent.setAction(ACTION_PUSH_KEEP);
		intent.addCategory(packageName);
		// Request code 1 with FLAG_UPDATE_CURRENT reuses the same PendingIntent on each call, and
		// set() replaces any earlier alarm for it, so only one keep-alive alarm is pending.
		keepIntent = PendingIntent.getBroadcast(this, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		long triggerAt = SystemClock.elapsedRealtime() + 300000L;
		// ELAPSED_REALTIME_WAKEUP counts time spent asleep and wakes the device to deliver the
		// broadcast.
		alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, triggerAt, keepIntent);
	}

	private ConnectState getConnectState() {

		// isConnected is checked first. A network that is still connecting maps to CONNECTING, and
		// no active network maps to NOT_CONNECT.
		NetworkInfo net_info = connectivityManager.getActiveNetworkInfo();
		if (net_info != null && net_info.isConnected()) {
			return ConnectState.CONNECT;
		} else if (net_info != null && net_info.isConnectedOrConnecting()) {
			return ConnectState.CONNECTING;
		}
		return ConnectState.NOT_CONNECT;
	}

}
