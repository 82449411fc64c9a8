/*
 * Lists one disease's articles page by page. onCreate sends the id extra to the article-list API.
 * onPageLoaded appends each returned article to articles and posts a UI update. showArticles
 * rebuilds the "more" footer and attaches or refreshes a single adapter. An empty page goes to a
 * separate handler on the UI thread, and articles only grows, so each later page appears below the
 * earlier ones.
 */
package zj.health.nbyy.ui.disease;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import zj.health.nbyy.R;
import zj.health.nbyy.adapter.ArticleListAdapter;
import zj.health.nbyy.model.Article;
import zj.health.nbyy.ui.AbsCommonActivity;
import zj.health.nbyy.ui.ActivityManager;

public class DiseaseArticleListActivity extends AbsCommonActivity {
	List pendingItems = new ArrayList();
	ListView listView;
	int pageNo = 0;
	int adapterSetCount = 0;
	ArticleListAdapter adapter;
	View footerView;
	int loadState = 0;

	List articles = new ArrayList();

	/**
	 * Touches views, so it must run on the UI thread. The old footer is removed first, so at most
	 * one is ever present. With hasMore true, a new footer row is added that asks for more
	 * articles when clicked.
	 */
	static void showArticles(DiseaseArticleListActivity activity, boolean hasMore) {
		activity.listView = (ListView) activity.findViewById(android.R.id.list);
		if (activity.footerView != null) {
			activity.listView.removeFooterView(activity.footerView);
			activity.footerView = null;
		}
		if (hasMore) {
			activity.footerView = LayoutInflater.from(activity.getBaseContext())
					.inflate(R.layout.common_hospital_list_item, activity.listView, false);
			activity.footerView.setOnClickListener(new ArticleMoreClickListener(activity));
			activity.listView.addFooterView(activity.footerView);
		} else {
			activity.footerView = null;
		}
		// Created once over articles and then kept, so later pages only need a data-change notice.
		if (activity.adapter == null)
			activity.adapter = new ArticleListAdapter(activity, activity.articles, activity.listView);
		ArticleListAdapter adapter = activity.adapter;
		// The adapter is only attached the first time
		if (activity.adapterSetCount == 0) {
			activity.listView.setAdapter(adapter);
			activity.adapterSetCount++;
		} else {
			adapter.notifyDataSetChanged();
		}
		activity.listView.setOnItemClickListener(new ArticleItemClickListener(activity));
	}

	@Override
	public final void applyTitle(TextView tv) {
		tv.setText(getIntent().getStringExtra("name"));
	}

	@Override
	public void onBackPressed() {
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ActivityManager.getInstance().addActivity(this);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.common_list);
		try {
			// A missing id defaults to 0, and any failure while building the request is swallowed,
			// which leaves the list empty.
			int id = getIntent().getIntExtra("id", 0);
			JSONObject params = new JSONObject();
			params.put("id", id);
			requestList("api.article.find_article_list_by_disease", params);
		} catch (Exception e) {
		}
		initTitleBar();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}

	@Override
	public final void onPageLoaded(JSONObject json, int requestCode, int page, boolean hasMore) {
		try {
			JSONArray list = json.optJSONArray("articleList");
			// An empty array is turned into an IllegalArgumentException so the catch below can
			// tell "no articles" apart from other failures.
			if (list.length() == 0) {
				throw new IllegalArgumentException();
			}
			JSONObject item = null;
			for (int i = 0; i < list.length(); i++) {
				item = (JSONObject) list.get(i);
				Article article = new Article(item);
				this.articles.add(article);
			}
			runOnUiThread(new ArticleFooterUpdater(this, hasMore));
		} catch (Exception e) {
			e.printStackTrace();

			if ((e instanceof IllegalArgumentException)) {
				runOnUiThread(new ArticleEmptyHandler(this));
			}
		}
	}
}
