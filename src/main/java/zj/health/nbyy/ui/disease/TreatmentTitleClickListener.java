/*
 * Toggles the disease detail's treatment section open or closed.
 */
package zj.health.nbyy.ui.disease;

class TreatmentTitleClickListener extends ReasonTitleClickListener {
	TreatmentTitleClickListener(DiseaseDetailActivity activity) {
		super(activity.treatmentText);
	}
}
