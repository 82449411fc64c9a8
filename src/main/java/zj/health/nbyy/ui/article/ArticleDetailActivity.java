/*
 * Shows one article whose title, date, HTML body and photo url come from intent extras. A non-null
 * photo url starts PhotoLoadThread. When the "flag" extra is 2, the screen also requests a weekly
 * list for the article id. onDataLoaded turns each returned item into an Article, appends it to
 * articles and posts ArticleDetailUpdater to the UI thread. showArticleList makes the list and its
 * divider line visible and binds them to articles. The header text is the "type" extra.
 */
package zj.health.nbyy.ui.article;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zj.health.nbyy.R;
import zj.health.nbyy.adapter.ArticleListAdapter;
import zj.health.nbyy.model.Article;
import zj.health.nbyy.ui.AbsCommonActivity;
import zj.health.nbyy.ui.ActivityManager;

/**
 * 文章详细
 */
public class ArticleDetailActivity extends AbsCommonActivity {

	private WebView web;
	/**
	 * Holds the "flag" extra, 0 when it is absent. Only the value 2 triggers the related-list
	 * request.
	 */
	private int flag;
	private TextView articleTitle, downloadApp;
	/**
	 * Holds the "id" extra, 0 when it is absent. It is sent as "id" in the weekly-list request.
	 */
	private int articleId;
	private String title, content, date;
	/**
	 * Null when the "photo" extra is missing, and then no background load starts.
	 */
	String photo;
	Bitmap photoBitmap = null;
	ImageView lineView;
	/**
	 * Only onDataLoaded fills this list, and nothing here clears it, so each response adds to the
	 * items already there.
	 */
	List articles = new ArrayList();
	ListView listView;

	/**
	 * url为网络图片的url
	 */
	public static Bitmap loadBitmap(String url) {
		// Every exception is caught and printed, so a bad url, a failed connection or data that
		// cannot be decoded all return null instead of throwing.
		Bitmap bitmap = null;
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			conn.connect();
			InputStream is = conn.getInputStream();
			bitmap = BitmapFactory.decodeStream(is);
			is.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bitmap;
	}

	// Shows the related article list once it has been loaded
	static void showArticleList(ArticleDetailActivity activity) {
		// Both views are looked up on each call and made visible. Nothing else in this class shows
		// them.
		activity.listView = (ListView) activity.findViewById(android.R.id.list);
		activity.listView.setVisibility(View.VISIBLE);
		activity.lineView = (ImageView) activity.findViewById(R.id.line);
		activity.lineView.setVisibility(View.VISIBLE);
		// The adapter wraps the same articles list that onDataLoaded filled.
		ArticleListAdapter adapter = new ArticleListAdapter(activity, activity.articles, activity.listView);
		activity.listView.setAdapter(adapter);
		activity.listView.setOnItemClickListener(new ArticleItemClickListener(activity));
	}

	@Override
	public final void applyTitle(TextView title) {
		String t = this.getIntent().getStringExtra("type");
		title.setText(t);
	}

	@Override
	public final void onDataLoaded(JSONObject jsonObj, int requestCode) {
		try {
			// optJSONArray gives null when "list" is missing or not an array. The length call then
			// throws, the catch prints the error, and nothing is posted to the UI thread.
			JSONArray jsonArray = jsonObj.optJSONArray("list");
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject j = (JSONObject) jsonArray.get(i);
				Article a = new Article(j);
				articles.add(a);
			}
			// View changes are handed to runOnUiThread rather than made in this callback.
			this.runOnUiThread(new ArticleDetailUpdater(this));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	protected void onCreate(Bundle savedInstanceState) {
		ActivityManager.getInstance().addActivity(this);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.news_detail);

		Intent intent = getIntent();

		this.title = intent.getStringExtra("title");
		this.photo = intent.getStringExtra("photo");
		this.content = intent.getStringExtra("content");
		this.date = intent.getStringExtra("date");
		this.flag = intent.getIntExtra("flag", 0);
		this.articleId = intent.getIntExtra("id", 0);

		articleTitle = (TextView) findViewById(R.id.article_title);
		articleTitle.setText(title);

		downloadApp = (TextView) findViewById(R.id.download);
		// LinkMovementMethod lets the text react to taps. Html.fromHtml only underlines the label,
		// and the click is handled by DownloadClickListener.
		downloadApp.setMovementMethod(LinkMovementMethod.getInstance());
		downloadApp.setText(Html.fromHtml("<u>掌握健康</u>"));
		downloadApp.setOnClickListener(new DownloadClickListener(this));

		web = (WebView) findViewById(R.id.web);
		web.setBackgroundColor(getResources().getColor(R.color.symptom_question_bg));
		// With a null base url, "text/html" and utf-8, the content extra is rendered as an HTML
		// page.
		web.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);

		TextView textView = (TextView) findViewById(R.id.news_date);
		textView.setText(date);

		// The photo is fetched on a separate thread because Android does not allow network access
		// on the main thread.
		if (photo != null) {
			PhotoLoadThread plt = new PhotoLoadThread(this);
			plt.start();
		}

		initTitleBar();

		// Only flag 2 sends the request, with the body {"id": articleId}.
		if (flag == 2) {
			JSONObject o = new JSONObject();
			try {
				o.put("id", this.articleId);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			// The response arrives in onDataLoaded, which appends to articles.
			request("api.article.find_weekly_list", o);
		}
	}

}
