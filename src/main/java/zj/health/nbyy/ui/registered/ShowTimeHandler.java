package zj.health.nbyy.ui.registered;

/**
 * Shows the messages of DoctorShowTimeList.
 */
class ShowTimeHandler extends DepartmentListHandler {
	ShowTimeHandler(DoctorShowTimeList activity) {
		super(activity);
	}
}
