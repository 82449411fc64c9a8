package zj.health.nbyy.ui.disease;

/**
 * The article list's "more" footer.
 */
class ArticleMoreClickListener extends DiseaseFooterClickListener {
	ArticleMoreClickListener(DiseaseArticleListActivity activity) {
		super(activity);
	}
}
