package zj.health.nbyy.ui.registered;

/**
 * Shows the whole department introduction.
 */
class SelectDateShowAllListener extends DepartmentShowAllListener {
	SelectDateShowAllListener(DepartmentSelectDateActivity activity) {
		super(activity, Integer.MAX_VALUE);
	}
}
