/*
 * Downloads an update APK once per service instance while showing a progress notification. The
 * first start command with an intent reads url, version and optional name and icon extras. If
 * neither name nor icon is given, it falls back to the package's own info. It then posts a custom
 * RemoteViews notification at 1%, chooses a target directory, and starts a DownloadTask that holds
 * this service and updateHandler. The notification fields stay package-visible, within reach of
 * UpdateHandler and DownloadTask. onDestroy clears queued handler messages.
 */
package com.pelvofen.updata.manager.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Log;
import android.widget.RemoteViews;

import com.pelvofen.res.IdRes;
import com.pelvofen.res.LayoutRes;
import com.pelvofen.res.StringRes;
import com.pelvofen.updata.manager.UpdataConfig;
import com.pelvofen.updata.manager.UpdataInfo;

import java.io.File;

public class UpdataService extends Service {
	UpdataInfo updataInfo;
	RemoteViews notificationView;
	File apkFile;
	String url;
	/**
	 * Set on the first accepted start, so later start commands do not launch a second download.
	 */
	private boolean started;
	private String version;
	private boolean hasCustomInfo;
	NotificationCompat.Builder notificationBuilder;
	final Handler updateHandler = new UpdateHandler(this);

	int notificationId;

	@Override
	public IBinder onBind(Intent intent) {

		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// The clock is truncated to an int. Every notify call for this download uses this id.
		notificationId = (int) System.currentTimeMillis();
		updataInfo = UpdataInfo.getInstance(this);
		if (UpdataConfig.debug)
			Log.i("UpdataService", "updata service start");
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Removes queued messages with codes 1, 2 and 3, so the handler does not act on them after
		// the service is destroyed.
		updateHandler.removeMessages(3);
		updateHandler.removeMessages(2);
		updateHandler.removeMessages(1);
	}

	NotificationManager notificationManager = null;
	Notification notification = null;
	private Intent contentIntent = null;
	PendingIntent contentPendingIntent = null;

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if (UpdataConfig.debug)
			Log.i("UpdataService", "updata onStartCommand start");
		// A null intent or any repeat start skips all setup and only returns the superclass
		// result.
		if (intent != null && !started) {
			started = true;
			url = intent.getStringExtra("url");
			version = intent.getStringExtra("version");
			String name = intent.getStringExtra("name");
			if (!TextUtils.isEmpty(name)) {
				updataInfo.setName(name);
				hasCustomInfo = true;
			}
			int ico = intent.getIntExtra("ico", -1);
			// -1 is the default read when no "ico" extra is present, meaning no icon was given.
			if (-1 != ico) {
				updataInfo.setIcon(ico);
				hasCustomInfo = true;
			}

			if (!hasCustomInfo) {
				// A NameNotFoundException is only printed, and updataInfo keeps whatever it held
				// before.
				try {
					updataInfo.loadPackageInfo(this);
				} catch (PackageManager.NameNotFoundException e) {
					e.printStackTrace();
				}
				hasCustomInfo = false;
			}

			notificationManager = (NotificationManager) this.getSystemService(NOTIFICATION_SERVICE);// 通知栏管理工具
			contentIntent = new Intent();

			contentPendingIntent = PendingIntent.getActivity(this, 0, contentIntent, Intent.FLAG_ACTIVITY_NEW_TASK);

			notificationBuilder = new NotificationCompat.Builder(this);
			notificationBuilder.setSmallIcon(updataInfo.getIcon());

			notificationBuilder.setContentIntent(contentPendingIntent);

			int resource = LayoutRes.layout_notification_item;

			notificationView = new RemoteViews(getPackageName(), resource);

			String updataing = getString(StringRes.app_downloading, updataInfo.getName());
			notificationView.setTextViewText(IdRes.notification_progress_layout_tv_title, updataing);

			// Determinate bar with a maximum of 100, starting at 1 to match the "1%" text.
			notificationView.setProgressBar(IdRes.notification_progress_layout_number_progress_bar, 100, 1, false);
			notificationView.setTextViewText(IdRes.notification_progress_layout_tv_progress, "1%");

			notificationBuilder.setContent(notificationView);
			notification = notificationBuilder.getNotification();

			notificationManager.notify(notificationId, notification);

			Handler handler = updateHandler;
			File packageFile;
			// When external storage is mounted, the target is updataInfo's download dir under its
			// root. Otherwise it is the system download cache directory.
			if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {

				String path = updataInfo.getDownloadDir();
				File externalStorageDirectory = Environment.getExternalStorageDirectory();
				packageFile = new File(externalStorageDirectory, path);
			} else {
				packageFile = Environment.getDownloadCacheDirectory();
			}

			if (!packageFile.exists()) {
				packageFile.mkdirs();
			}
			// Name, then version, then ".apk". For example, "App" and "1.2" give "App1.2.apk". A
			// null name or version is appended as "null".
			String fileName = new StringBuilder(String.valueOf(updataInfo.getName())).append(version).append(".apk").toString();
			apkFile = new File(packageFile, fileName);

			File destFile = apkFile;
			String strURL = url;
			DownloadTask td = new DownloadTask(this,handler, destFile, strURL);
			td.start();

		}

		return super.onStartCommand(intent, flags, startId);
	}

}
