/*
 * Runnable that hands the list activity to its static showList, which draws the loaded bookings.
 */
package zj.health.nbyy.ui.his_regist;

/**
 * Shows the bookings.
 */
class ListUpdateTask implements Runnable {
	private final HisRegistListActivity activity;

	ListUpdateTask(HisRegistListActivity activity) {
		this.activity = activity;
	}

	public void run() {
		HisRegistListActivity.showList(activity);
	}
}
