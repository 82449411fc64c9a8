/*
 * Toggles the disease detail's prevention section open or closed.
 */
package zj.health.nbyy.ui.disease;

class PreventionTitleClickListener extends ReasonTitleClickListener {
	PreventionTitleClickListener(DiseaseDetailActivity activity) {
		super(activity.preventionText);
	}
}
