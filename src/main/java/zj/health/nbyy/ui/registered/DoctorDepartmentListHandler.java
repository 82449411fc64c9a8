package zj.health.nbyy.ui.registered;

/**
 * Shows the messages of RegisteredDoctorDepartmentList.
 */
class DoctorDepartmentListHandler extends DepartmentListHandler {
	DoctorDepartmentListHandler(RegisteredDoctorDepartmentList activity) {
		super(activity);
	}
}
