/*
 * Runnable that hands the activity to the static OutPataentFeeList.showList to show the loaded fee
 * bills.
 */
package zj.health.nbyy.ui.healthRecords;

/** Shows the loaded fee bills. */
class ShowFeeListRunnable implements Runnable {
	private final OutPataentFeeList activity;

	ShowFeeListRunnable(OutPataentFeeList activity) {
		this.activity = activity;
	}

	public void run() {
		OutPataentFeeList.showList(activity);
	}
}
