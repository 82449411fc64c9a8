package zj.health.nbyy.ui.registered;

/**
 * Shows the messages of RegisteredTimeDepartmentList.
 */
class TimeDepartmentListHandler extends DepartmentListHandler {
	TimeDepartmentListHandler(RegisteredTimeDepartmentList activity) {
		super(activity);
	}
}
