package zj.health.nbyy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import zj.health.nbyy.R;
import zj.health.nbyy.model.Article;

/**
 * Article rows: the title, and the date below it.
 */
public class ArticleListAdapter extends BaseAdapter {
	private final Context context;
	private final List<Article> articles;

	public ArticleListAdapter(Context context, List articles, ListView listView) {
		this.context = context;
		this.articles = articles;
	}

	public int getCount() {
		return articles.size();
	}

	public Object getItem(int position) {
		return articles.get(position);
	}

	public long getItemId(int position) {
		return articles.get(position).id;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null)
			convertView = LayoutInflater.from(context).inflate(R.layout.list_item_two_lines, parent, false);
		Article a = articles.get(position);
		((TextView) convertView.findViewById(android.R.id.text1)).setText(a.title);
		((TextView) convertView.findViewById(android.R.id.text2)).setText(a.date);
		return convertView;
	}
}
