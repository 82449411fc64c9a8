package zj.health.nbyy.ui.registered;

/**
 * Shows the specialists and the other doctors.
 */
class DoctorListLoadedTask implements Runnable {
	private final RegisteredDoctorList activity;

	DoctorListLoadedTask(RegisteredDoctorList activity, boolean lastPage) {
		this.activity = activity;
	}

	public void run() {
		activity.showLists();
	}
}
