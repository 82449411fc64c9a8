package zj.health.nbyy.ui.firstaid;

/**
 * After a refresh: the guides are loaded again from the first page.
 */
class FirstAidRefreshRunnable implements Runnable {
	private final FirstAidListActivity activity;

	FirstAidRefreshRunnable(FirstAidListActivity activity) {
		this.activity = activity;
	}

	public void run() {
		activity.items.clear();
		activity.refreshList(activity.items);
		activity.loadPage(1);
	}
}
