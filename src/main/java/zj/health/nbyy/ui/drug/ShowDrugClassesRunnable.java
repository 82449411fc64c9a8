/*
 * Runnable that hands the activity to the static CommonDrugFirstClassListActivity.showDrugClasses,
 * which shows the loaded classes when it runs.
 */
package zj.health.nbyy.ui.drug;

/**
 * Shows the loaded common drug classes.
 */
class ShowDrugClassesRunnable implements Runnable {
	private final CommonDrugFirstClassListActivity activity;

	ShowDrugClassesRunnable(CommonDrugFirstClassListActivity activity) {
		this.activity = activity;
	}

	public void run() {
		CommonDrugFirstClassListActivity.showDrugClasses(activity);
	}
}
