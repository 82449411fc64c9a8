package zj.health.nbyy.ui.drug;

/**
 * Shows the guidance articles loaded so far.
 */
class GuidelinesLoadedRunnable implements Runnable {
	private final DrugGuidelinesFirstClassListActivity activity;

	GuidelinesLoadedRunnable(DrugGuidelinesFirstClassListActivity activity, boolean allLoaded) {
		this.activity = activity;
	}

	public void run() {
		activity.showArticleList();
	}
}
