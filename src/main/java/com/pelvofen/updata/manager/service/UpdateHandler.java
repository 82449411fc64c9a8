/*
 * Reads the notification view, manager, id, notification and apkFile directly from the service's
 * fields, so these must be set before DownloadTask starts posting. Progress arrives as arg1 and
 * fills a bar whose maximum is 100.
 */
package com.pelvofen.updata.manager.service;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.pelvofen.res.IdRes;

/**
 * Shows the download's progress in its notification; at the end hands the package to the
 * installer, and on failure says so. Either way the service then stops.
 */
class UpdateHandler extends Handler {
	private final UpdataService service;

	UpdateHandler(UpdataService service) {
		super(Looper.getMainLooper());
		this.service = service;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			service.notificationView.setProgressBar(IdRes.notification_progress_layout_number_progress_bar, 100,
					msg.arg1, false);
			service.notificationView.setTextViewText(IdRes.notification_progress_layout_tv_progress, msg.arg1 + "%");
			// Changes to the notification's views appear only when notify is called again with the
			// same id.
			service.notificationManager.notify(service.notificationId, service.notification);
			break;
		case 2:
			service.notificationManager.cancel(service.notificationId);
			Intent install = new Intent(Intent.ACTION_VIEW);
			install.setDataAndType(Uri.fromFile(service.apkFile), "application/vnd.android.package-archive");
			// The installer is started from a service, outside any task, so FLAG_ACTIVITY_NEW_TASK
			// is required.
			install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			service.startActivity(install);
			service.stopSelf();
			break;
		case 3:
			service.notificationView.setTextViewText(IdRes.notification_progress_layout_tv_progress, "下载失败");
			service.notificationManager.notify(service.notificationId, service.notification);
			service.stopSelf();
			break;
		}
	}
}
