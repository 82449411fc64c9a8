/*
 * Runnable that redraws the fee list by calling MyLivingFeeList.showList on the activity it was
 * built with.
 */
package zj.health.nbyy.myliving;

/** Shows the loaded fee categories. */
class FeeListLoadedRunnable implements Runnable {
	private final MyLivingFeeList activity;

	FeeListLoadedRunnable(MyLivingFeeList activity, boolean lastPage) {
		this.activity = activity;
	}

	public void run() {
		MyLivingFeeList.showList(activity);
	}
}
