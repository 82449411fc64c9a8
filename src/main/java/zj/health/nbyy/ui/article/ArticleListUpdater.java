package zj.health.nbyy.ui.article;

/**
 * Shows the articles of the page just loaded.
 */
class ArticleListUpdater implements Runnable {
	private final ArticleListActivity activity;

	ArticleListUpdater(ArticleListActivity activity, boolean lastPage) {
		this.activity = activity;
	}

	public void run() {
		ArticleListActivity.showArticleList(activity, activity.currentPage);
	}
}
