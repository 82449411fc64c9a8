package zj.health.nbyy.ui.faculty;

/**
 * Shows the departments once a page is loaded.
 */
class FacultyListUpdateRunnable implements Runnable {
	private final FacultyListActivity activity;

	FacultyListUpdateRunnable(FacultyListActivity activity) {
		this.activity = activity;
	}

	public void run() {
		FacultyListActivity.showFaculties(activity);
	}
}
