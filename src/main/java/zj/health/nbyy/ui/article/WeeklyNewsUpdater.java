package zj.health.nbyy.ui.article;

/**
 * Shows the weekly issues of the page just loaded.
 */
class WeeklyNewsUpdater implements Runnable {
	private final WeeklyNewsListActivity activity;

	WeeklyNewsUpdater(WeeklyNewsListActivity activity) {
		this.activity = activity;
	}

	public void run() {
		WeeklyNewsListActivity.showNewsList(activity);
	}
}
