/*
 * Runnable that hands the activity to the static OutPataentRecordsListActivity.showList, which
 * shows the loaded visits when it runs.
 */
package zj.health.nbyy.ui.healthRecords;

/** Shows the loaded visits. */
class ShowRecordsRunnable implements Runnable {
	private final OutPataentRecordsListActivity activity;

	ShowRecordsRunnable(OutPataentRecordsListActivity activity) {
		this.activity = activity;
	}

	public void run() {
		OutPataentRecordsListActivity.showList(activity);
	}
}
