package zj.health.nbyy.ui.drug;

/** A found drug: opens its detail. */
class SearchItemClickListener extends OpenItemClickListener {
	SearchItemClickListener(DrugSearchActivity activity) {
		super(activity, activity.results, DrugDetailActivity.class);
	}
}
