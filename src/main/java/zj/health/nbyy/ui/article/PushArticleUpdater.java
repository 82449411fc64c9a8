/*
 * Fills a PushArticleActivity's title, source and HTML body views from a pushed JSON article, then
 * starts loading its photo.
 */
package zj.health.nbyy.ui.article;

import android.text.Html;

import org.json.JSONObject;

/**
 * Fills the pushed tip or article: title, source, body, and its photo.
 */
class PushArticleUpdater implements Runnable {
	private final PushArticleActivity activity;
	private final JSONObject article;

	PushArticleUpdater(PushArticleActivity activity, JSONObject article) {
		this.activity = activity;
		this.article = article;
	}

	public void run() {
		activity.titleView.setText(article.optString("title"));
		activity.fromView.setText(article.optString("from"));
		activity.bodyView.setText(Html.fromHtml(article.optString("content")));
		// Missing text fields show as empty, but a missing photo passes null rather than an empty
		// string.
		PushArticleActivity.loadPhoto(activity, article.optString("photo", null));
	}
}
