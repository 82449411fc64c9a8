package zj.health.nbyy.ui.registered;

/**
 * Shows the department and its schedule.
 */
class DepartmentDetailLoadedTask implements Runnable {
	private final DepartmentDetail activity;

	DepartmentDetailLoadedTask(DepartmentDetail activity) {
		this.activity = activity;
	}

	public void run() {
		activity.showDepartment();
	}
}
