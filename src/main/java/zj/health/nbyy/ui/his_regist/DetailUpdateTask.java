/*
 * Runnable that reports a cancel request's retCode. Any value but "0", null included, shows a
 * failure message and leaves the detail screen open. "0" shows success, opens the booking list and
 * closes the detail screen.
 */
package zj.health.nbyy.ui.his_regist;

import android.content.Intent;

import zj.health.nbyy.util.MessageUtil;

/**
 * Shows the outcome of the cancelling: when done, the bookings again.
 */
class DetailUpdateTask implements Runnable {
	private final HisRegistDetailActivity activity;
	private final String retCode;

	DetailUpdateTask(HisRegistDetailActivity activity, String retCode) {
		this.activity = activity;
		this.retCode = retCode;
	}

	public void run() {
		if (!"0".equals(retCode)) {
			MessageUtil.showMessage(activity, "取消预约失败", false);
			return;
		}
		MessageUtil.showMessage(activity, "取消预约成功", false);
		activity.startActivity(new Intent(activity, HisRegistListActivity.class));
		activity.finish();
	}
}
