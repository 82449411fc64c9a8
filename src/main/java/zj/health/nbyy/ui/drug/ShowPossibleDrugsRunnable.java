/*
 * Runnable that hands the activity to the static CommonDrugListActivity.showPossibleDrugList to
 * show the possible drugs.
 */
package zj.health.nbyy.ui.drug;

/**
 * Shows the possible drugs.
 */
class ShowPossibleDrugsRunnable implements Runnable {
	private final CommonDrugListActivity activity;

	ShowPossibleDrugsRunnable(CommonDrugListActivity activity) {
		this.activity = activity;
	}

	public void run() {
		CommonDrugListActivity.showPossibleDrugList(activity);
	}
}
