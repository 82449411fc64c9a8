/*
 * Runnable that hands the activity to the static FirstAidDetailActivity.showContent to show the
 * loaded guide.
 */
package zj.health.nbyy.ui.firstaid;

/**
 * Shows the loaded guide.
 */
class DetailContentRunnable implements Runnable {
	private final FirstAidDetailActivity activity;

	DetailContentRunnable(FirstAidDetailActivity activity) {
		this.activity = activity;
	}

	public void run() {
		FirstAidDetailActivity.showContent(activity);
	}
}
