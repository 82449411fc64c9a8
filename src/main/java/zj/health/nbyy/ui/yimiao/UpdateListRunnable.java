/*
 * Hides the progress indicator first, then refreshes the result list through
 * YiMiaoSearchActivity.updateList.
 */
package zj.health.nbyy.ui.yimiao;

/** Shows the loaded vaccines. */
class UpdateListRunnable implements Runnable {
	private final YiMiaoSearchActivity activity;

	UpdateListRunnable(YiMiaoSearchActivity activity) {
		this.activity = activity;
	}

	public void run() {
		activity.hideProgress();
		YiMiaoSearchActivity.updateList(activity);
	}
}
