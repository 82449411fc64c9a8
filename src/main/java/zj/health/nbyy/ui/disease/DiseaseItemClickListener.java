package zj.health.nbyy.ui.disease;

/**
 * A disease of the class: its detail.
 */
class DiseaseItemClickListener extends CommonListItemClickListener {
	DiseaseItemClickListener(DiseaseListActivity activity) {
		super(activity, DiseaseDetailActivity.class, null);
	}
}
