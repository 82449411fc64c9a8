/*
 * Delegates to the static showPossibleDiseases, so showing the list can be posted as a Runnable.
 */
package zj.health.nbyy.ui.disease;

/**
 * Shows the possible diseases.
 */
class ShowDiseasesRunnable implements Runnable {
	private final DiseaseListActivity activity;

	ShowDiseasesRunnable(DiseaseListActivity activity) {
		this.activity = activity;
	}

	public void run() {
		DiseaseListActivity.showPossibleDiseases(activity);
	}
}
