package zj.health.nbyy.ui.registered;

/**
 * Shows the messages of ShowPeopleList.
 */
class PeopleListHandler extends DepartmentListHandler {
	PeopleListHandler(ShowPeopleList activity) {
		super(activity);
	}
}
