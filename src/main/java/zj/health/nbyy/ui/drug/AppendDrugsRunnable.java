package zj.health.nbyy.ui.drug;

/**
 * Shows the drugs of the class loaded so far.
 */
class AppendDrugsRunnable implements Runnable {
	private final CommonDrugListActivity activity;

	AppendDrugsRunnable(CommonDrugListActivity activity) {
		this.activity = activity;
	}

	public void run() {
		CommonDrugListActivity.showDrugList(activity);
	}
}
