/*
 * A Runnable that hands a loaded schedule reply to the activity's showTimes for display.
 */
package zj.health.nbyy.ui.registered;

/**
 * Shows the doctor's bookable times.
 */
class ShowTimeLoadedTask implements Runnable {
	private final DoctorShowTimeList activity;

	ShowTimeLoadedTask(DoctorShowTimeList activity, boolean lastPage) {
		this.activity = activity;
	}

	public void run() {
		activity.showTimes();
	}
}
