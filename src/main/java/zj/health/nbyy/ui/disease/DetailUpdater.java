/*
 * Delegates to the static showDetail, so filling the disease detail can be posted as a Runnable.
 */
package zj.health.nbyy.ui.disease;

/**
 * Shows the loaded disease.
 */
class DetailUpdater implements Runnable {
	private final DiseaseDetailActivity activity;

	DetailUpdater(DiseaseDetailActivity activity) {
		this.activity = activity;
	}

	public void run() {
		DiseaseDetailActivity.showDetail(activity);
	}
}
