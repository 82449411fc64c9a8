/*
 * Runnable that hands the activity to the static OutPataentFeeTypeList.showList, which shows the
 * cost categories when it runs.
 */
package zj.health.nbyy.ui.healthRecords;

/** Shows the loaded cost categories. */
class ShowFeeTypeListRunnable implements Runnable {
	private final OutPataentFeeTypeList activity;

	ShowFeeTypeListRunnable(OutPataentFeeTypeList activity) {
		this.activity = activity;
	}

	public void run() {
		OutPataentFeeTypeList.showList(activity);
	}
}
