/*
 * Opens the detail screen for a tapped guidance article, copying the article's id, title, photo,
 * content and date into extras so the detail screen gets everything it shows from the intent.
 */
package zj.health.nbyy.ui.drug;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import zj.health.nbyy.model.Article;
import zj.health.nbyy.ui.article.ArticleDetailActivity;

/**
 * A guidance article: opens the article detail under the title "用药须知".
 */
class GuidelinesItemClickListener implements AdapterView.OnItemClickListener {
	private final DrugGuidelinesFirstClassListActivity activity;

	GuidelinesItemClickListener(DrugGuidelinesFirstClassListActivity activity) {
		this.activity = activity;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The row position indexes activity.articleList directly, so that list must hold Article
		// objects in the same order as the rows.
		Article article = (Article) activity.articleList.get(position);
		Intent intent = new Intent(activity, ArticleDetailActivity.class);
		// The "type" extra is the same fixed text for every article.
		intent.putExtra("id", article.id).putExtra("title", article.title).putExtra("photo", article.photo)
				.putExtra("content", article.content).putExtra("date", article.date).putExtra("type", "用药须知");
		activity.startActivity(intent);
	}
}
