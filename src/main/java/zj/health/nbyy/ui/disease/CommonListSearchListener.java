package zj.health.nbyy.ui.disease;

/**
 * The disease list's search button (its bar is hidden).
 */
class CommonListSearchListener extends DiseaseSearchClickListener {
	CommonListSearchListener(DiseaseCommonListActivity activity) {
		super(activity);
	}
}
