package zj.health.nbyy.ui.drug;

/** The search button of the rescue drugs. */
class RescueSearchClickListener extends OpenSearchClickListener {
	RescueSearchClickListener(DrugRescueListActivity activity) {
		super(activity, activity.searchEdit);
	}
}
