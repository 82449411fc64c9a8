package zj.health.nbyy.ui.registered;

/**
 * Shows the progress bar while the next page loads.
 */
class DoctorWeekListLoadMoreTask extends DepartmentLoadMoreTask {
	DoctorWeekListLoadMoreTask(RegisteredDoctorWeekList activity) {
		super(activity);
	}
}
