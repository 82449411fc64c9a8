/*
 * Runnable that tells the department list screen to show its search results.
 */
package zj.health.nbyy.ui.registered;

/**
 * Shows the search results.
 */
class DepartmentListLoadedTask implements Runnable {
	private final RegisteredDepartmentList activity;

	DepartmentListLoadedTask(RegisteredDepartmentList activity) {
		this.activity = activity;
	}

	public void run() {
		activity.showSearchResults();
	}
}
