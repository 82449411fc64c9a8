/*
 * Runs CheckDetail's setupViews from anywhere a Runnable is accepted, to show the loaded report.
 */
package zj.health.nbyy.check;

/** Shows the loaded report. */
class DetailViewsRunnable implements Runnable {
	private final CheckDetail activity;

	DetailViewsRunnable(CheckDetail activity) {
		this.activity = activity;
	}

	public void run() {
		activity.setupViews();
	}
}
