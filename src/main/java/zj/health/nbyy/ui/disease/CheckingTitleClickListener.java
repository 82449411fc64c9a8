/*
 * Toggles the disease detail's checking section open or closed.
 */
package zj.health.nbyy.ui.disease;

class CheckingTitleClickListener extends ReasonTitleClickListener {
	CheckingTitleClickListener(DiseaseDetailActivity activity) {
		super(activity.checkingText);
	}
}
