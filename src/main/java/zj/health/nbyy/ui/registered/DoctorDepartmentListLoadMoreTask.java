package zj.health.nbyy.ui.registered;

/**
 * Shows the progress bar while the next page loads.
 */
class DoctorDepartmentListLoadMoreTask extends DepartmentLoadMoreTask {
	DoctorDepartmentListLoadMoreTask(RegisteredDoctorDepartmentList activity) {
		super(activity);
	}
}
