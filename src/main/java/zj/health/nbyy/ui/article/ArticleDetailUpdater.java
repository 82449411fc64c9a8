package zj.health.nbyy.ui.article;

/**
 * Shows the related articles once they are loaded.
 */
class ArticleDetailUpdater implements Runnable {
	private final ArticleDetailActivity activity;

	ArticleDetailUpdater(ArticleDetailActivity activity) {
		this.activity = activity;
	}

	public void run() {
		ArticleDetailActivity.showArticleList(activity);
	}
}
