/*
 * Delegates to the static showSecondFaculties, so showing the loaded sub-classes can be posted as
 * a Runnable.
 */
package zj.health.nbyy.ui.disease;

/**
 * Shows the loaded sub-classes.
 */
class SecondFacultyUpdater implements Runnable {
	private final DiseaseFacultySecondQueryActivity activity;

	SecondFacultyUpdater(DiseaseFacultySecondQueryActivity activity) {
		this.activity = activity;
	}

	public void run() {
		DiseaseFacultySecondQueryActivity.showSecondFaculties(activity);
	}
}
