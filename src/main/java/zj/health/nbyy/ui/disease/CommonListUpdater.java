/*
 * Delegates to the static showItems, so showing the diseases can be posted as a Runnable.
 */
package zj.health.nbyy.ui.disease;

/**
 * Shows the diseases loaded so far.
 */
class CommonListUpdater implements Runnable {
	private final DiseaseCommonListActivity activity;

	CommonListUpdater(DiseaseCommonListActivity activity) {
		this.activity = activity;
	}

	public void run() {
		DiseaseCommonListActivity.showItems(activity);
	}
}
