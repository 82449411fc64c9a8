package zj.health.nbyy.ui.drug;

/**
 * Fills the drug detail once it has loaded.
 */
class DrugDetailLoadedRunnable implements Runnable {
	private final DrugDetailActivity activity;

	DrugDetailLoadedRunnable(DrugDetailActivity activity) {
		this.activity = activity;
	}

	public void run() {
		activity.showDetail();
	}
}
