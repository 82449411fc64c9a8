/*
 * Opens the disease detail for a tapped possible disease, passing its id and name.
 */
package zj.health.nbyy.ui.disease;

/**
 * A possible disease: its detail.
 */
class PossibleDiseaseItemClickListener extends CommonListItemClickListener {
	PossibleDiseaseItemClickListener(DiseaseListActivity activity) {
		super(activity, DiseaseDetailActivity.class, null);
	}
}
