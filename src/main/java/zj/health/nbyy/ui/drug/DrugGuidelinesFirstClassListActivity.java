/*
 * Lists drug-guideline articles fetched page by page. onCreate sets the main layout and requests
 * the article list with type 3 and a page size of 20. Each onListResponse wraps the "list" items
 * as Article objects, appends them to articleList and hands a runnable to the UI thread.
 * showArticleList looks up the list view on each call, binds it only for the first level and then
 * refreshes it.
 */
package zj.health.nbyy.ui.drug;

import android.os.Bundle;
import android.os.Message;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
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

public class DrugGuidelinesFirstClassListActivity extends AbsListActivity {
	ListView listView;
	int level;
	ProgressBar progressBar;
    List cachedArticles=new ArrayList();
	List articleList=new ArrayList();

	void showArticleList(){
		// listView is assigned here rather than in onCreate, so it stays null until the first
		// response is shown.
		listView=(ListView)this.findViewById(android.R.id.list);
		if(level==1){
			this.initList(this, articleList, listView);
			this.bindList();
		}
		this.refreshList(articleList);
		listView.setOnItemClickListener(new GuidelinesItemClickListener(this));
	}

	@Override
	public final void applyTitle(TextView titleLabel){
		titleLabel.setText("用药须知");
	}

	@Override
	public final void onListResponse(JSONObject jsonObject, int requestCode,int level,boolean isAllLoaded) {
		this.level=level;
		try{
			JSONArray array=jsonObject.optJSONArray("list");
			for (int i=0;i<array.length();i++){
				JSONObject item=(JSONObject) array.get(i);
                Article news=new Article(item);
                this.articleList.add(news);
			}
			// Load-more stays on until the server says every page has arrived; pages after the
			// first also post message 1 to the inherited handler.
			this.setLoadMore(!isAllLoaded);
			if(level>1){
				Message msg = new Message();
				msg.what = 1;
				handler.sendMessage(msg);
			}

			this.runOnUiThread(new GuidelinesLoadedRunnable(this,isAllLoaded));
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	@Override
	protected final BaseAdapter createAdapter(){
		return new ArticleListAdapter(this, articleList, listView);
	}

	@Override
	protected final void onRefresh(){
		super.onRefresh();
		this.loadPage(1);
	}


    @Override
    public void onBackPressed() {
        // Back finishes the activity directly without calling the superclass version.
        this.finish();
    }

    @Override
	protected void onCreate(Bundle savedInstanceState) {
		ActivityManager.getInstance().addActivity(this);
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.main);
        progressBar=(ProgressBar)this.findViewById(R.id.progress);
        try{
            JSONObject request=new JSONObject();
            request.put("type", 3);
            request.put("pageSize", 20);
            this.requestList("api.news.find_article_weekly_daily_news_list",request);
        }catch(Exception e){}
		this.initTitleBar();
	}

}
