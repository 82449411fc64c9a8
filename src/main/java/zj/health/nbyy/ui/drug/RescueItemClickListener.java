package zj.health.nbyy.ui.drug;

/** A rescue drug: opens its detail. */
class RescueItemClickListener extends OpenItemClickListener {
	RescueItemClickListener(DrugRescueListActivity activity) {
		super(activity, activity.resultList, DrugDetailActivity.class);
	}
}
