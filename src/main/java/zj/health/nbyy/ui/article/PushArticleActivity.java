package zj.health.nbyy.ui.article;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

import zj.health.nbyy.R;
import zj.health.nbyy.ui.AbsCommonActivity;

public class PushArticleActivity extends AbsCommonActivity {
	
	TextView titleView;
	TextView fromView;
	TextView bodyView;
	ImageView photoView;
	
	Bitmap photoBitmap;
	
	private long hospitalId;
	private long articleId;
	private long classId;
	
	/**
	 * url为网络图片的url
	 */
	public static Bitmap loadBitmap(String url) {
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
	
	/**
	 * Uses headerTitle and photoView, so it must run after initTitleBar and the findViewById calls.
	 * A classId of 0 selects the tips request with the photo hidden. Any other value requests an
	 * article, shows the photo and also sends class_id.
	 */
	private void requestArticle() {
		try {
			if (this.classId == 0) {
				headerTitle.setText("健康贴士");
				photoView.setVisibility(View.GONE);
				request("api.push.get.tips", new JSONObject().put("id", articleId).put("hospital_id", hospitalId));
			} else {
				headerTitle.setText("健康资讯");
				photoView.setVisibility(View.VISIBLE);
				request("api.push.get.article", new JSONObject().put("id", articleId).put("hospital_id", hospitalId)
						.put("class_id", classId));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	// Starts loading the article photo in the background when a url is given
	static void loadPhoto(PushArticleActivity activity, String url) {
		// A null url leaves photoView as it is and starts no thread.
		if (url != null) {
			new PushPhotoLoadThread(activity, url).start();
		}
	}
	
	/**
	 * super.handleResponse runs first. Only the "return_params" object reaches the updater, so a null
	 * data or a missing key means no UI change.
	 */
	public final void handleResponse(JSONObject data, int requestCode) {
		super.handleResponse(data, requestCode);
		if (data != null) {
			JSONObject j = data.optJSONObject("return_params");
			if (j != null) this.runOnUiThread(new PushArticleUpdater(this,j));
		}
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_article_tip);

		titleView = (TextView) findViewById(R.id.article_detail_title);
		fromView = (TextView) findViewById(R.id.article_detail_from);
		bodyView = (TextView) findViewById(R.id.article_body);
		photoView = (ImageView) this.findViewById(R.id.article_photo);
		
		// After recreation the ids come from the saved state, not the intent. getIntent() still
		// returns the first intent, while the saved state holds any ids delivered later through
		// onNewIntent.
		if (savedInstanceState == null) {
			this.hospitalId = getIntent().getLongExtra("hospital_id", 0);
			this.articleId = getIntent().getLongExtra("id", 0);
			this.classId = getIntent().getLongExtra("class_id", 0);
		} else {
			this.articleId = savedInstanceState.getLong("id");
			this.hospitalId = savedInstanceState.getLong("hospital_id");
			this.classId = savedInstanceState.getLong("class_id");
		}
		
		// initTitleBar must precede the use of backButton, rightButton and headerTitle below.
		initTitleBar();
		
		this.backButton.setOnClickListener(new PushArticleClickListener(this));
		
		this.rightButton.setVisibility(View.GONE);

		requestArticle();
	}
	
	@Override  
    protected void onSaveInstanceState(Bundle outState) {  
		super.onSaveInstanceState(outState);
		outState.putLong("id", this.articleId);
		outState.putLong("hospital_id", this.hospitalId);
		outState.putLong("class_id", this.classId);
    }
	
	/**
	 * Runs when an existing instance receives a new intent. The fields are overwritten but
	 * getIntent() is not updated, so onSaveInstanceState keeps the new ids across recreation.
	 */
	protected void onNewIntent (Intent intent) {
		super.onNewIntent(intent);
		if (intent != null) {
			this.hospitalId = intent.getLongExtra("hospital_id", 0);
			this.articleId = intent.getLongExtra("id", 0);
			this.classId = intent.getLongExtra("class_id", 0);
			requestArticle();
		}
	}
	
	protected void onDestroy() {
		super.onDestroy();
		// Checking isRecycled avoids recycling twice. Nulling the field keeps the recycled bitmap
		// from being used again.
		if (photoBitmap != null && !photoBitmap.isRecycled()) {
			photoBitmap.recycle();
			photoBitmap = null;
		}
	}
	
}
