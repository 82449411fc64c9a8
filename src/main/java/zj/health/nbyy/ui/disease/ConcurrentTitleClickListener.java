/*
 * Toggles the disease detail's concurrent section open or closed.
 */
package zj.health.nbyy.ui.disease;

class ConcurrentTitleClickListener extends ReasonTitleClickListener {
	ConcurrentTitleClickListener(DiseaseDetailActivity activity) {
		super(activity.concurrentText);
	}
}
