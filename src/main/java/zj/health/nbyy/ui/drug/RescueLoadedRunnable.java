/*
 * Runnable that has the rescue list activity show its drug list when it runs.
 */
package zj.health.nbyy.ui.drug;

/**
 * Shows the rescue drugs.
 */
class RescueLoadedRunnable implements Runnable {
	private final DrugRescueListActivity activity;

	RescueLoadedRunnable(DrugRescueListActivity activity) {
		this.activity = activity;
	}

	public void run() {
		activity.showDrugList();
	}
}
