package zj.health.nbyy.ui.registered;

/**
 * A department of the search results was picked.
 */
class TimeDepartmentSearchItemClickListener extends TimeDepartmentListItemClickListener {
	TimeDepartmentSearchItemClickListener(RegisteredTimeDepartmentList activity) {
		super(activity);
	}
}
