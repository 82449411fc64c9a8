/*
 * Delegates to the static showFaculties, so showing the disease classes can be posted as a
 * Runnable.
 */
package zj.health.nbyy.ui.disease;

/**
 * Shows the loaded disease classes.
 */
class FacultyUpdater implements Runnable {
	private final DiseaseFacultyQueryActivity activity;

	FacultyUpdater(DiseaseFacultyQueryActivity activity) {
		this.activity = activity;
	}

	public void run() {
		DiseaseFacultyQueryActivity.showFaculties(activity);
	}
}
