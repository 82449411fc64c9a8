/*
 * A Runnable that hands the loaded department and its dates to the activity's showDepartment for
 * display.
 */
package zj.health.nbyy.ui.registered;

/**
 * Shows the department and its dates.
 */
class SelectDateLoadedTask implements Runnable {
	private final DepartmentSelectDateActivity activity;

	SelectDateLoadedTask(DepartmentSelectDateActivity activity) {
		this.activity = activity;
	}

	public void run() {
		activity.showDepartment();
	}
}
