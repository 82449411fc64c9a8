package zj.health.nbyy.ui.disease;

/**
 * A found disease: its detail.
 */
class SearchResultItemClickListener extends CommonListItemClickListener {
	SearchResultItemClickListener(DiseaseSearchActivity activity) {
		super(activity, DiseaseDetailActivity.class, null);
	}
}
