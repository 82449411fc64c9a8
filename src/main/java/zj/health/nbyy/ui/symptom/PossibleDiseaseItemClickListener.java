/*
 * Adds nothing to DiseaseItemClickListener; it only passes the DiseaseListActivity on.
 */
package zj.health.nbyy.ui.symptom;

class PossibleDiseaseItemClickListener extends DiseaseItemClickListener {
	PossibleDiseaseItemClickListener(DiseaseListActivity activity) {
		super(activity);
	}
}
