/*
 * Gives TwoLineAdapter each Article's title as the first line and its date string as the second;
 * items must be Article objects or the cast throws.
 */
package zj.health.nbyy.adapter;

import android.content.Context;
import android.widget.ListView;

import java.util.List;

import zj.health.nbyy.model.Article;

/**
 * Article rows: the title, and the date below it.
 */
public class ArticleListAdapter extends TwoLineAdapter {
	public ArticleListAdapter(Context context, List articles, ListView listView) {
		super(context, articles);
	}

	protected String firstLine(Object item) {
		return ((Article) item).title;
	}

	protected String secondLine(Object item) {
		return ((Article) item).date;
	}
}
