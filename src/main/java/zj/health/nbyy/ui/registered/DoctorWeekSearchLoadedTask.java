/*
 * A Runnable that hands a finished doctor search reply to the activity's showSearchResult for
 * display.
 */
package zj.health.nbyy.ui.registered;

/**
 * Shows the doctors found.
 */
class DoctorWeekSearchLoadedTask implements Runnable {
	private final RegisteredDoctorWeekList activity;

	DoctorWeekSearchLoadedTask(RegisteredDoctorWeekList activity) {
		this.activity = activity;
	}

	public void run() {
		activity.showSearchResult();
	}
}
