/*
 * Calls MyLivingFeeDetail's static showList with the held activity when run, showing the loaded
 * fee items.
 */
package zj.health.nbyy.myliving;

/** Shows the loaded fee items. */
class FeeDetailLoadedRunnable implements Runnable {
	private final MyLivingFeeDetail activity;

	FeeDetailLoadedRunnable(MyLivingFeeDetail activity, boolean lastPage) {
		this.activity = activity;
	}

	public void run() {
		MyLivingFeeDetail.showList(activity);
	}
}
