/*
 * A Runnable that asks the schedule activity to redraw its list from the data it already holds.
 */
package zj.health.nbyy.ui.registered;

/**
 * Shows the doctors' schedules.
 */
class DoctorWorkListLoadedTask implements Runnable {
	private final RegisteredDoctorWorkListActivity activity;

	DoctorWorkListLoadedTask(RegisteredDoctorWorkListActivity activity, boolean lastPage) {
		this.activity = activity;
	}

	public void run() {
		activity.showList();
	}
}
