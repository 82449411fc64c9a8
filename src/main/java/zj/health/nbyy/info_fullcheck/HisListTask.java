/*
 * Calls LivingHisList's static showHisList with the held activity when run, showing the loaded
 * stays.
 */
package zj.health.nbyy.info_fullcheck;

/**
 * Shows the loaded hospital stays.
 */
class HisListTask implements Runnable {
	private final LivingHisList activity;

	HisListTask(LivingHisList activity) {
		this.activity = activity;
	}

	public void run() {
		LivingHisList.showHisList(activity);
	}
}
