/*
 * Runnable that fills the booking query screen by passing it to the activity's static showRecords
 * method.
 */
package zj.health.nbyy.ui.info;

/**
 * Shows the bookings found.
 */
class RegistQueryUpdateTask implements Runnable {
	private final UserRegisteredQueryActivity activity;

	RegistQueryUpdateTask(UserRegisteredQueryActivity activity) {
		this.activity = activity;
	}

	public void run() {
		UserRegisteredQueryActivity.showRecords(activity);
	}
}
