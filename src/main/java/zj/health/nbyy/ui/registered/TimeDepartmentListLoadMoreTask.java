package zj.health.nbyy.ui.registered;

/**
 * Shows the progress bar while the next page loads.
 */
class TimeDepartmentListLoadMoreTask extends DepartmentLoadMoreTask {
	TimeDepartmentListLoadMoreTask(RegisteredTimeDepartmentList activity) {
		super(activity);
	}
}
