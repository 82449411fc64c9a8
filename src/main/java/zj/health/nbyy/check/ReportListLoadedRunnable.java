/*
 * Runs CheckReportListActivity.showList for the given screen, so the loaded reports can be shown
 * from a posted Runnable.
 */
package zj.health.nbyy.check;

/** Shows the loaded reports. */
class ReportListLoadedRunnable implements Runnable {
	private final CheckReportListActivity activity;

	ReportListLoadedRunnable(CheckReportListActivity activity) {
		this.activity = activity;
	}

	public void run() {
		CheckReportListActivity.showList(activity);
	}
}
