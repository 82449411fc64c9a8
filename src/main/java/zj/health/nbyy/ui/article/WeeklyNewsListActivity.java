/*
 * Shows a weekly news list page by page from the same endpoint as CommonNewsListActivity. The
 * request body is fixed to type 2 and pageSize 20 instead of taking values from the intent.
 * onListResponse records currentPage, adds each item under "list" to articles, sets load-more from
 * lastPage, posts a what=1 handler message after page 1, and runs WeeklyNewsUpdater on the UI
 * thread. showNewsList sets up and binds the list only on page 1 and refreshes it every time.
 */
package zj.health.nbyy.ui.article;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import zj.health.nbyy.R;
import zj.health.nbyy.adapter.ArticleListAdapter;
import zj.health.nbyy.model.Article;
import zj.health.nbyy.ui.AbsListActivity;
import zj.health.nbyy.ui.ActivityManager;

/**
 * 文章列表
 */
public class WeeklyNewsListActivity extends AbsListActivity {

	List cachedList = new ArrayList();
	int firstPage = 0;
	ListView listView;
	List articles = new ArrayList();
	int loadedCount = 0;
	int totalCount = 0;

	/**
	 * Stores the page number from onListResponse. showNewsList reads it to spot the first page.
	 */
	int currentPage;

	// Binds the loaded news to the list; the list is set up only for the first page
	static void showNewsList(WeeklyNewsListActivity activity) {
		activity.listView = (ListView) activity.findViewById(android.R.id.list);
		// Setup and binding happen only for page 1. For example, page 2 only refreshes the list
		// that is already bound.
		if (activity.currentPage == 1) {
			activity.initList(activity, activity.articles, activity.listView);
			activity.bindList();
		}
		// The refresh always gets the full accumulated list.
		activity.refreshList(activity.articles);
		activity.listView.setOnItemClickListener(new WeeklyNewsItemClickListener(activity));
	}

	@Override
	public final void applyTitle(TextView title) {
		String t = this.getIntent().getStringExtra("name");
		title.setText(t);
	}

	@Override
	public final void onListResponse(JSONObject jsonObj, int requestCode, int currentPage, boolean lastPage) {
		this.currentPage = currentPage;
		try {
			// Items are read from "list", and a page with an empty array adds nothing.
			JSONArray jsonArray = jsonObj.optJSONArray("list");
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject j = (JSONObject) jsonArray.get(i);
				Article a = new Article(j);
				articles.add(a);
			}
			// Load more is turned off on the last page and on otherwise.
			setLoadMore(!lastPage);
			// Pages after the first post a what = 1 message, and page 1 posts none.
			if (currentPage > 1) {
				Message msg = new Message();
				msg.what = 1;
				handler.sendMessage(msg);
			}
			this.runOnUiThread(new WeeklyNewsUpdater(this));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onBackPressed() {
		// Back simply finishes this activity.
		this.finish();
	}

	protected void onCreate(Bundle savedInstanceState) {
		ActivityManager.getInstance().addActivity(this);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.common_article_list);
		try {
			Intent b = getIntent();
			int id = b.getIntExtra("id", 0);

			JSONObject o = new JSONObject();
			// Type 2 and a page size of 20 are fixed values and do not depend on the intent.
			o.put("type", 2);
			o.put("pageSize", 20);
			requestList("api.news.find_article_weekly_daily_news_list", o);
		} catch (Exception e) {
		}

		// initTitleBar runs after the request is started.
		initTitleBar();
	}

	@Override
	protected final void onRefresh() {
		super.onRefresh();
		// A refresh goes back to page 1 after the base refresh.
		loadPage(1);
	}

	@Override
	protected final BaseAdapter createAdapter() {
		// The adapter shares articles with onListResponse, so items from new pages show up after
		// the next refreshList.
		return new ArticleListAdapter(this, articles, listView);
	}

}
