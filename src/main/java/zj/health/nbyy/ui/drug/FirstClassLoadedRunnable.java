package zj.health.nbyy.ui.drug;

/**
 * Shows the top drug classes loaded so far.
 */
class FirstClassLoadedRunnable implements Runnable {
	private final DrugFirstClassListActivity activity;

	FirstClassLoadedRunnable(DrugFirstClassListActivity activity, boolean allLoaded) {
		this.activity = activity;
	}

	public void run() {
		activity.showClassList();
	}
}
