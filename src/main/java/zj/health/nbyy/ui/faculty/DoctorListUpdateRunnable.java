package zj.health.nbyy.ui.faculty;

/**
 * Shows the department's doctors once a page is loaded.
 */
class DoctorListUpdateRunnable implements Runnable {
	private final DoctorListActivity activity;

	DoctorListUpdateRunnable(DoctorListActivity activity) {
		this.activity = activity;
	}

	public void run() {
		DoctorListActivity.showDoctors(activity);
	}
}
