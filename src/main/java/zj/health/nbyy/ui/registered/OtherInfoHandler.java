package zj.health.nbyy.ui.registered;

/**
 * Shows the messages of OtherInfoActivity.
 */
class OtherInfoHandler extends DepartmentListHandler {
	OtherInfoHandler(OtherInfoActivity activity) {
		super(activity);
	}
}
