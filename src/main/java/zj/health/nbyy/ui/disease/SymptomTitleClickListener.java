/*
 * Toggles the disease detail's symptom section open or closed.
 */
package zj.health.nbyy.ui.disease;

class SymptomTitleClickListener extends ReasonTitleClickListener {
	SymptomTitleClickListener(DiseaseDetailActivity activity) {
		super(activity.symptomText);
	}
}
