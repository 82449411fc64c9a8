/*
 * Turns a tap on an article row into an ArticleDetailActivity launch, copying the tapped Article's
 * fields into intent extras. The list, title and flag are fixed when the listener is built.
 * Subclasses only choose which activity supplies the list, which intent extra supplies the title,
 * and which flag is sent.
 */
package zj.health.nbyy.ui.article;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.util.List;

import zj.health.nbyy.model.Article;

/**
 * A tapped article opens its detail, under the list's title ("type"); flag 2 makes the detail
 * load the weekly issue's article list.
 */
class ArticleListItemClickListener implements AdapterView.OnItemClickListener {
	private final Activity activity;
	private final List articles;
	private final String type;
	private final int flag;

	ArticleListItemClickListener(ArticleListActivity activity) {
		this(activity, activity.articles, activity.getIntent().getStringExtra("name"), 0);
	}

	ArticleListItemClickListener(Activity activity, List articles, String type, int flag) {
		this.activity = activity;
		this.articles = articles;
		this.type = type;
		this.flag = flag;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Indexes the list captured at construction, so the adapter must show that same list in
		// the same order, with no header rows.
		Article a = (Article) articles.get(position);
		Intent intent = new Intent(activity, ArticleDetailActivity.class);
		intent.putExtra("title", a.title);
		intent.putExtra("photo", a.photo);
		intent.putExtra("content", a.content);
		intent.putExtra("date", a.date);
		intent.putExtra("id", a.id);
		intent.putExtra("flag", flag);
		intent.putExtra("type", type);
		activity.startActivity(intent);
	}
}
