/*
 * Calls OutPataentListActivity's static showRecordList with the held activity when run, showing
 * the loaded outpatient visits.
 */
package zj.health.nbyy.info_fullcheck;

/**
 * Shows the loaded outpatient visits.
 */
class OutpatientTask implements Runnable {
	private final OutPataentListActivity activity;

	OutpatientTask(OutPataentListActivity activity) {
		this.activity = activity;
	}

	public void run() {
		OutPataentListActivity.showRecordList(activity);
	}
}
