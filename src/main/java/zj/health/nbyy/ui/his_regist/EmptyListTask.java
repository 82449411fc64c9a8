/*
 * Runnable that shows the no-bookings message on the booking list screen and changes no list or
 * view.
 */
package zj.health.nbyy.ui.his_regist;

import zj.health.nbyy.util.MessageUtil;

/**
 * Says that there are no bookings.
 */
class EmptyListTask implements Runnable {
	private final HisRegistListActivity activity;

	EmptyListTask(HisRegistListActivity activity) {
		this.activity = activity;
	}

	public void run() {
		MessageUtil.showMessage(activity, "暂无预约记录", false);
	}
}
