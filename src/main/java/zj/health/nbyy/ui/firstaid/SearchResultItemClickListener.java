package zj.health.nbyy.ui.firstaid;

/**
 * A found guide: its detail.
 */
class SearchResultItemClickListener extends FirstAidItemClickListener {
	SearchResultItemClickListener(FirstAidSearchActivity activity) {
		super(activity, FirstAidDetailActivity.class);
	}
}
