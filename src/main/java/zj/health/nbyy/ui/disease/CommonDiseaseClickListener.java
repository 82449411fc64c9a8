package zj.health.nbyy.ui.disease;

/**
 * A common disease: its detail.
 */
class CommonDiseaseClickListener extends CommonListItemClickListener {
	CommonDiseaseClickListener(CommonDiseaseListActivity activity) {
		super(activity, DiseaseDetailActivity.class, null);
	}
}
