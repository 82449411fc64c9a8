/*
 * Calls MyFullCheckListActivity's static showReportList with the held activity when run, showing
 * the loaded report list.
 */
package zj.health.nbyy.info_fullcheck;

/**
 * Shows the loaded lab reports.
 */
class ReportListTask implements Runnable {
	private final MyFullCheckListActivity activity;

	ReportListTask(MyFullCheckListActivity activity) {
		this.activity = activity;
	}

	public void run() {
		MyFullCheckListActivity.showReportList(activity);
	}
}
