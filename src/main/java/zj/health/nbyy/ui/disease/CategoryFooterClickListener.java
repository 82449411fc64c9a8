package zj.health.nbyy.ui.disease;

/**
 * The sub-class list's "more" footer.
 */
class CategoryFooterClickListener extends DiseaseFooterClickListener {
	CategoryFooterClickListener(DiseaseSecondCategoryListActivity activity) {
		super(activity);
	}
}
