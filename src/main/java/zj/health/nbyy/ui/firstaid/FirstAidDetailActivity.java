/*
 * Shows one first-aid article. onCreate requests "api.firstaid.find_firstaid" with the intent's
 * "id", which defaults to 0. onDataLoaded runs firstaid.content through MessageUtil.formatContent,
 * stores the result in content and posts DetailContentRunnable. showContent loads that content
 * into the web view as HTML. The title is the intent's "name" extra.
 */
package zj.health.nbyy.ui.firstaid;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.json.JSONObject;

import zj.health.nbyy.R;
import zj.health.nbyy.ui.AbsCommonActivity;
import zj.health.nbyy.ui.ActivityManager;
import zj.health.nbyy.util.MessageUtil;

/**
 * 急救详情页面
 */
public class FirstAidDetailActivity extends AbsCommonActivity {
	WebView webView;
	String content;

	// Shows the loaded content in the web view.
	static void showContent(FirstAidDetailActivity activity) {
		// No base URL or history URL is given; the content is rendered as text/html in UTF-8.
		activity.webView.loadDataWithBaseURL(null, activity.content, "text/html", "utf-8", null);
	}

	@Override
	public final void applyTitle(TextView titleTextView) {
		titleTextView.setText(getIntent().getStringExtra("name"));
	}

	@Override
	public final void onDataLoaded(JSONObject json, int requestCode) {
		try {
			// If firstaid or its content is missing, getJSONObject or getString throws, the
			// exception is dropped, and the web view stays empty.
			content = MessageUtil.formatContent(json.getJSONObject("firstaid").getString("content"));
			runOnUiThread(new DetailContentRunnable(this));
		} catch (Exception e) {
			// parse errors are ignored
		}
	}

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ActivityManager.getInstance().addActivity(this);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.common_web_filterable_list);

		// The back button gets DetailBackClickListener; then the whole top button row is hidden.
		backButton = (Button) findViewById(R.id.back);
		backButton.setOnClickListener(new DetailBackClickListener(this));

		((RelativeLayout) findViewById(R.id.top_buttons)).setVisibility(View.GONE);

		webView = (WebView) findViewById(R.id.web);
		webView.setBackgroundColor(this.getResources().getColor(R.color.detail_background_all));
		try {
			int id = getIntent().getIntExtra("id", 0);
			JSONObject params = new JSONObject();
			params.put("id", id);
			request("api.firstaid.find_firstaid", params);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
