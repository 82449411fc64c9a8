/*
 * Shows a news list page by page. The "id" extra is sent under the key "type" to the weekly/daily
 * news endpoint. onListResponse stores the page number in page, adds each item under "list" to
 * articles, sets load-more from lastPage, posts a what=1 handler message after page 1, and runs
 * CommonNewsUpdater on the UI thread. showNewsList reads page to decide whether to set up and bind
 * the list, and refreshes it with all items each time.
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
 * 新闻列表
 */
public class CommonNewsListActivity extends AbsListActivity {

	List cachedList = new ArrayList();
	List articles = new ArrayList();
	int firstPage = 0;
	ListView listView;

	/**
	 * Set by onListResponse and read by showNewsList. It must be assigned before the updater runs.
	 */
	int page;
	int loadedCount = 0;

	// Binds the loaded news to the list; the list is set up only for the first page
	static void showNewsList(CommonNewsListActivity activity) {
		activity.listView = (ListView) activity.findViewById(android.R.id.list);
		// Only the first page runs initList and bindList, and later pages only refresh.
		if (activity.page == 1) {
			activity.initList(activity, activity.articles, activity.listView);
			activity.bindList();
		}
		activity.refreshList(activity.articles);
		activity.listView.setOnItemClickListener(new CommonNewsItemClickListener(activity));
	}

	@Override
	public final void applyTitle(TextView title) {
		String t = this.getIntent().getStringExtra("name");
		title.setText(t);
	}

	@Override
	public final void onListResponse(JSONObject jsonObj, int requestCode, int currentPage, boolean lastPage) {
		// Assigned first, so both the handler check below and showNewsList see the new page.
		this.page = currentPage;
		try {
			JSONArray jsonArray = jsonObj.optJSONArray("list");
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject j = (JSONObject) jsonArray.get(i);
				Article a = new Article(j);
				articles.add(a);
			}

			// Load more is turned off on the last page and on otherwise.
			setLoadMore(!lastPage);
			// Only pages after the first post a what = 1 message.
			if (page > 1) {
				Message msg = new Message();
				msg.what = 1;
				handler.sendMessage(msg);
			}
			// CommonNewsUpdater gets only the activity, unlike the article list updater, which
			// also gets lastPage.
			this.runOnUiThread(new CommonNewsUpdater(this));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void onBackPressed() {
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
			// The "id" extra, 0 when it is missing, is sent under the key "type".
			o.put("type", id);
			requestList("api.news.find_article_weekly_daily_news_list", o);
		} catch (Exception e) {
		}

		// Here initTitleBar runs after the list request starts, not before it as in
		// ArticleListActivity.
		initTitleBar();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see zj.health.nbyy.ui.AbsListActivity#onRefresh()
	 */
	@Override
	protected final void onRefresh() {
		super.onRefresh();
		// Reloads page 1 after the base refresh.
		loadPage(1);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see zj.health.nbyy.ui.AbsListActivity#createAdapter()
	 */
	@Override
	protected final BaseAdapter createAdapter() {
		// Wraps the shared articles list, so items from later pages appear after refreshList.
		return new ArticleListAdapter(this, articles, listView);
	}

}
