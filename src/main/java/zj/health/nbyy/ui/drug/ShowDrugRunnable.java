package zj.health.nbyy.ui.drug;

/**
 * Fills the common drug detail once it has loaded.
 */
class ShowDrugRunnable implements Runnable {
	private final CommonDrugDetailActivity activity;

	ShowDrugRunnable(CommonDrugDetailActivity activity) {
		this.activity = activity;
	}

	public void run() {
		CommonDrugDetailActivity.showDrug(activity);
	}
}
