/*
 * Calls YiMiaoDetailActivity.showDetail for its activity when run.
 */
package zj.health.nbyy.ui.yimiao;

/** Shows the loaded vaccine details. */
class DetailUpdater implements Runnable {
	private final YiMiaoDetailActivity activity;

	DetailUpdater(YiMiaoDetailActivity activity) {
		this.activity = activity;
	}

	public void run() {
		YiMiaoDetailActivity.showDetail(activity);
	}
}
