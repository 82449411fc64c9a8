package zj.health.nbyy.ui.registered;

/**
 * Shows the department introduction in three lines again.
 */
class DepartmentNoMoreListener extends DepartmentShowAllListener {
	DepartmentNoMoreListener(DepartmentDetail activity) {
		super(activity, 3);
	}
}
