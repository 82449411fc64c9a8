package zj.health.nbyy.ui.drug;

/**
 * Shows the classes or drugs of this level loaded so far.
 */
class SecondClassLoadedRunnable implements Runnable {
	private final DrugSecondClassListActivity activity;

	SecondClassLoadedRunnable(DrugSecondClassListActivity activity) {
		this.activity = activity;
	}

	public void run() {
		activity.showClassList();
	}
}
