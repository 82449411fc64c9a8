/*
 * Delegates to the activity's static showBodies, so the call can be posted as a Runnable.
 */
package zj.health.nbyy.ui.disease;

/**
 * Shows the loaded body parts.
 */
class BodyListUpdater implements Runnable {
	private final DiseaseBodyQueryActivity activity;

	BodyListUpdater(DiseaseBodyQueryActivity activity) {
		this.activity = activity;
	}

	public void run() {
		DiseaseBodyQueryActivity.showBodies(activity);
	}
}
