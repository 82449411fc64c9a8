/*
 * A Runnable that shows one fixed message on the schedule activity through MessageUtil, with the
 * same text and flag on every run.
 */
package zj.health.nbyy.ui.registered;

import zj.health.nbyy.util.MessageUtil;

/**
 * Says that no doctor works that day.
 */
class DoctorWorkListEmptyTask implements Runnable {
	private final RegisteredDoctorWorkListActivity activity;

	DoctorWorkListEmptyTask(RegisteredDoctorWorkListActivity activity) {
		this.activity = activity;
	}

	public void run() {
		MessageUtil.showMessage(activity, "暂无数据", false);
	}
}
