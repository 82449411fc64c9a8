package zj.health.nbyy.ui.drug;

/** The search button of the drug library. */
class CategorySearchClickListener extends OpenSearchClickListener {
	CategorySearchClickListener(DrugCategoryActivity activity) {
		super(activity, activity.searchInput);
	}
}
