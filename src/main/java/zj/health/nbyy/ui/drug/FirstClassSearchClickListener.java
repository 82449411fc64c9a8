package zj.health.nbyy.ui.drug;

/** The search button of the drug classes. */
class FirstClassSearchClickListener extends OpenSearchClickListener {
	FirstClassSearchClickListener(DrugFirstClassListActivity activity) {
		super(activity, activity.searchEdit);
	}
}
