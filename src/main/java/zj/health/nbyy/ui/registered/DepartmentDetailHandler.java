package zj.health.nbyy.ui.registered;

/**
 * Shows the messages of DepartmentDetail.
 */
class DepartmentDetailHandler extends DepartmentListHandler {
	DepartmentDetailHandler(DepartmentDetail activity) {
		super(activity);
	}
}
