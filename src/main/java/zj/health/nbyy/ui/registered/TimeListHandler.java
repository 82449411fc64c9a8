package zj.health.nbyy.ui.registered;

/**
 * Shows the messages of ShowTimeList.
 */
class TimeListHandler extends DepartmentListHandler {
	TimeListHandler(ShowTimeList activity) {
		super(activity);
	}
}
