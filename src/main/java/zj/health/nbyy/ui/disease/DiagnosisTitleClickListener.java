/*
 * Toggles the disease detail's diagnosis section open or closed.
 */
package zj.health.nbyy.ui.disease;

class DiagnosisTitleClickListener extends ReasonTitleClickListener {
	DiagnosisTitleClickListener(DiseaseDetailActivity activity) {
		super(activity.diagnosisText);
	}
}
