/*
 * Shows the articles of one class page by page. The class id comes from the "id" extra and goes
 * out as "classId" in the list request. onListResponse adds each page's items to articles, turns
 * load-more on or off, sends a what=1 message to the handler for pages after the first, and posts
 * ArticleListUpdater with lastPage to the UI thread. showArticleList sets up and binds the list
 * only for page 1, and refreshes it with all accumulated articles on every page. onRefresh reloads
 * page 1.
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
public class ArticleListActivity extends AbsListActivity {

	List cachedList = new ArrayList();
	int firstPage = 0;
	ListView listView;

	int loadedCount = 0;
	int totalCount = 0;

	List articles = new ArrayList();

	/**
	 * The page number from the latest onListResponse.
	 */
	int currentPage;

	// Binds the loaded articles to the list; the list is set up only for the first page
	static void showArticleList(ArticleListActivity activity, int page) {
		activity.listView = (ListView) activity.findViewById(android.R.id.list);
		// Only page 1 runs initList and bindList, and later pages reuse that wiring. For example,
		// page 1 runs init, bind and refresh, while page 3 runs refresh only.
		if (page == 1) {
			activity.initList(activity, activity.articles, activity.listView);
			activity.bindList();
		}
		// The refresh gets the whole accumulated list, not just the newest page.
		activity.refreshList(activity.articles);
		activity.listView.setOnItemClickListener(new ArticleListItemClickListener(activity));
	}

	@Override
	public final void applyTitle(TextView title) {
		String t = this.getIntent().getStringExtra("name");
		title.setText(t);
	}

	@Override
	public final void onListResponse(JSONObject jsonObj, int requestCode, int currentPage, boolean lastPage) {
		// Stored before parsing, so it is updated even if parsing then fails.
		this.currentPage = currentPage;
		try {
			// This screen reads items under "articleList", while the other list screens read
			// "list".
			JSONArray jsonArray = jsonObj.optJSONArray("articleList");
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject j = (JSONObject) jsonArray.get(i);
				Article a = new Article(j);
				articles.add(a);
			}
			// Load more is turned off on the last page and on otherwise.
			setLoadMore(!lastPage);
			// Page 1 sends nothing, and every later page posts a message with what = 1.
			if (currentPage > 1) {
				Message msg = new Message();
				msg.what = 1;
				handler.sendMessage(msg);
			}
			this.runOnUiThread(new ArticleListUpdater(this, lastPage));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onBackPressed() {
		// Back only closes this activity and opens no other screen.
		this.finish();
	}

	protected void onCreate(Bundle savedInstanceState) {
		ActivityManager.getInstance().addActivity(this);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.common_article_list);
		initTitleBar();

		try {
			Intent b = getIntent();
			// A missing "id" extra gives class 0.
			int id = b.getIntExtra("id", 0);

			JSONObject o = new JSONObject();
			o.put("classId", id);
			// The only body field is classId. Paged results are handled in onListResponse.
			requestList("api.article.find_article_list_android2.0", o);
		} catch (Exception e) {
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see zj.health.nbyy.ui.AbsListActivity#onRefresh()
	 */
	@Override
	protected final void onRefresh() {
		super.onRefresh();
		// Runs the base refresh first, then asks again for page 1.
		loadPage(1);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see zj.health.nbyy.ui.AbsListActivity#createAdapter()
	 */
	@Override
	protected final BaseAdapter createAdapter() {
		// The adapter shares the articles list, so items added by onListResponse appear after
		// refreshList.
		return new ArticleListAdapter(this, articles, listView);
	}

}
