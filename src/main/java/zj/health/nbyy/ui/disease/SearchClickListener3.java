package zj.health.nbyy.ui.disease;

/**
 * The sub-class list's search button.
 */
class SearchClickListener3 extends SearchClickListener2 {
	SearchClickListener3(DiseaseSecondCategoryListActivity activity) {
		super(activity);
	}
}
