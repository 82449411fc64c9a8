package zj.health.nbyy.ui.drug;

/**
 * Tells that no drug was found, with the screen's dialog.
 */
class ShowNoDrugRunnable implements Runnable {
	private final CommonDrugListActivity activity;

	ShowNoDrugRunnable(CommonDrugListActivity activity) {
		this.activity = activity;
	}

	public void run() {
		activity.showDialog(0);
	}
}
