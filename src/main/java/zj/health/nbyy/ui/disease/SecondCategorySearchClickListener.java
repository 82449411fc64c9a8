package zj.health.nbyy.ui.disease;

/**
 * The sub-class list's search button.
 */
class SecondCategorySearchClickListener extends DiseaseSearchClickListener {
	SecondCategorySearchClickListener(DiseaseSecondCategoryListActivity activity) {
		super(activity);
	}
}
