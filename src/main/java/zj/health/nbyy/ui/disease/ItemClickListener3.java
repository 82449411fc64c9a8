package zj.health.nbyy.ui.disease;

/**
 * A disease of the class: its detail.
 */
class ItemClickListener3 extends CommonListItemClickListener {
	ItemClickListener3(DiseaseListActivity activity) {
		super(activity, DiseaseDetailActivity.class, null);
	}
}
