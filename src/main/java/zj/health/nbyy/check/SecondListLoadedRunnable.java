/*
 * Runs CheckReportSecondListActivity.showList for the given screen, so the loaded entries can be
 * shown from a posted Runnable.
 */
package zj.health.nbyy.check;

/** Shows the loaded report entries. */
class SecondListLoadedRunnable implements Runnable {
	private final CheckReportSecondListActivity activity;

	SecondListLoadedRunnable(CheckReportSecondListActivity activity) {
		this.activity = activity;
	}

	public void run() {
		CheckReportSecondListActivity.showList(activity);
	}
}
