package zj.health.nbyy.ui.disease;

/**
 * The search results' "more" footer.
 */
class SearchFooterClickListener extends DiseaseFooterClickListener {
	SearchFooterClickListener(DiseaseSearchActivity activity) {
		super(activity);
	}
}
