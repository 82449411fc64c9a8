/*
 * Runnable that passes the activity to the static showRecords to draw the loaded bookings.
 */
package zj.health.nbyy.ui.info;

/**
 * Shows the bookings.
 */
class HisRegistUpdateTask implements Runnable {
	private final MyHisRegesitListActivity activity;

	HisRegistUpdateTask(MyHisRegesitListActivity activity) {
		this.activity = activity;
	}

	public void run() {
		MyHisRegesitListActivity.showRecords(activity);
	}
}
