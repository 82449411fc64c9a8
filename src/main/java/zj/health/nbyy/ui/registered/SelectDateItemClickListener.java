package zj.health.nbyy.ui.registered;

/**
 * A date was picked: the booking to confirm.
 */
class SelectDateItemClickListener extends DoctorWorkListItemClickListener {
	SelectDateItemClickListener(DepartmentSelectDateActivity activity) {
		super(activity, activity.items, RegisteredcommitMirror.class);
	}
}
