package zj.health.nbyy.ui.registered;

/**
 * A department of the search results was picked.
 */
class SearchResultItemClickListener extends DepartmentItemClickListener {
	SearchResultItemClickListener(RegisteredDepartmentList activity) {
		super(activity);
	}
}
