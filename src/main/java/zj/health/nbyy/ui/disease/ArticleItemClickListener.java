/*
 * Opens ArticleDetailActivity for a tapped article of a disease's article list, copying the
 * Article's fields into extras.
 */
package zj.health.nbyy.ui.disease;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import zj.health.nbyy.model.Article;
import zj.health.nbyy.ui.article.ArticleDetailActivity;

/**
 * An article about the disease: the article detail, under the disease's name.
 */
class ArticleItemClickListener implements AdapterView.OnItemClickListener {
	private final DiseaseArticleListActivity activity;

	ArticleItemClickListener(DiseaseArticleListActivity activity) {
		this.activity = activity;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Reads the row through the adapter view rather than a list index, so header rows do not
		// shift positions.
		Article article = (Article) parent.getItemAtPosition(position);
		Intent intent = new Intent(activity, ArticleDetailActivity.class);
		intent.putExtra("id", article.id);
		intent.putExtra("title", article.title);
		intent.putExtra("photo", article.photo);
		intent.putExtra("content", article.content);
		intent.putExtra("date", article.date);
		// No flag extra is sent, and the type is the disease name this screen was opened with.
		intent.putExtra("type", activity.getIntent().getStringExtra("name"));
		activity.startActivity(intent);
	}
}
