package zj.health.nbyy.ui.faculty;

/**
 * Shows the doctors found once a page is loaded.
 */
class DoctorSearchUpdateRunnable implements Runnable {
	private final DoctorSearchListActivity activity;

	DoctorSearchUpdateRunnable(DoctorSearchListActivity activity) {
		this.activity = activity;
	}

	public void run() {
		DoctorSearchListActivity.showDoctors(activity);
	}
}
