/*
 * A Runnable that hands a finished department search reply to the activity's showSearchResult for
 * display.
 */
package zj.health.nbyy.ui.registered;

/**
 * Shows the search results.
 */
class TimeDepartmentSearchLoadedTask implements Runnable {
	private final RegisteredTimeDepartmentList activity;

	TimeDepartmentSearchLoadedTask(RegisteredTimeDepartmentList activity) {
		this.activity = activity;
	}

	public void run() {
		activity.showSearchResult();
	}
}
