package zj.health.nbyy.ui.disease;

/**
 * Shows the articles loaded so far, with the "more" footer while pages remain.
 */
class ArticleFooterUpdater implements Runnable {
	private final DiseaseArticleListActivity activity;
	private final boolean hasMore;

	ArticleFooterUpdater(DiseaseArticleListActivity activity, boolean hasMore) {
		this.activity = activity;
		this.hasMore = hasMore;
	}

	public void run() {
		DiseaseArticleListActivity.showArticles(activity, hasMore);
	}
}
