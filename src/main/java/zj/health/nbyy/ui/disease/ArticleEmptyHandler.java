/*
 * Tells the user, through MessageUtil, that the disease article list screen has nothing to list.
 */
package zj.health.nbyy.ui.disease;

import zj.health.nbyy.R;
import zj.health.nbyy.util.MessageUtil;

/**
 * The disease has no articles.
 */
class ArticleEmptyHandler implements Runnable {
	private final DiseaseArticleListActivity activity;

	ArticleEmptyHandler(DiseaseArticleListActivity activity) {
		this.activity = activity;
	}

	public void run() {
		MessageUtil.showMessage(activity, activity.getString(R.string.no_disease_article), false);
	}
}
