/*
 * Calls FullcheckGetDetailActivity's static showReportDetail with the held activity when run,
 * showing the loaded report detail.
 */
package zj.health.nbyy.info_fullcheck;

/**
 * Shows the loaded report.
 */
class ReportDetailTask implements Runnable {
	private final FullcheckGetDetailActivity activity;

	ReportDetailTask(FullcheckGetDetailActivity activity) {
		this.activity = activity;
	}

	public void run() {
		FullcheckGetDetailActivity.showReportDetail(activity);
	}
}
