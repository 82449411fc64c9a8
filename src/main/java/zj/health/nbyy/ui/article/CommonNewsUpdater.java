package zj.health.nbyy.ui.article;

/**
 * Shows the news of the page just loaded.
 */
class CommonNewsUpdater implements Runnable {
	private final CommonNewsListActivity activity;

	CommonNewsUpdater(CommonNewsListActivity activity) {
		this.activity = activity;
	}

	public void run() {
		CommonNewsListActivity.showNewsList(activity);
	}
}
