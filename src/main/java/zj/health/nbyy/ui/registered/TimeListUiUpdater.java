package zj.health.nbyy.ui.registered;

/**
 * Shows the dates after a page came in; with the first page, the description.
 */
class TimeListUiUpdater implements Runnable {
	private final ShowTimeList activity;

	TimeListUiUpdater(ShowTimeList activity, boolean lastPage) {
		this.activity = activity;
	}

	public void run() {
		activity.initListView(activity.pageIndex == 1 ? 1 : 0);
		if (activity.pageIndex == 1)
			new TimeListRefreshRunnable(activity).run();
	}
}
