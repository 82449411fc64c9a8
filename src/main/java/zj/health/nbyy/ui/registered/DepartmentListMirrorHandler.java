package zj.health.nbyy.ui.registered;

/**
 * Shows the messages of RegisteredDepartmentListMirror.
 */
class DepartmentListMirrorHandler extends DepartmentListHandler {
	DepartmentListMirrorHandler(RegisteredDepartmentListMirror activity) {
		super(activity);
	}
}
