/*
 * Runnable that redraws the stay list by calling MyLivingHisList.showList on its activity.
 */
package zj.health.nbyy.myliving;

/** Shows the loaded stays. */
class HisListLoadedRunnable implements Runnable {
	private final MyLivingHisList activity;

	HisListLoadedRunnable(MyLivingHisList activity) {
		this.activity = activity;
	}

	public void run() {
		MyLivingHisList.showList(activity);
	}
}
