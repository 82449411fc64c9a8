/*
 * Shows one check item as HTML in a WebView, with three tabs for its description, reference and
 * value. Each tab button marks itself selected, clears the other two and loads its own string.
 * onCreate then requests the item by the id extra. onDataLoaded stores the three strings and
 * reloads the WebView with whichever tab is selected at that moment, so a tab picked before the
 * reply arrives still shows its text once the reply comes in.
 */
package zj.health.nbyy.ui.fullcheck;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.json.JSONObject;

import zj.health.nbyy.R;
import zj.health.nbyy.ui.AbsCommonActivity;
import zj.health.nbyy.ui.ActivityManager;
import zj.health.nbyy.util.MessageUtil;

public class FullCheckDetailActivity extends AbsCommonActivity {
	
	/**
	 * Which tab is active is kept only in the buttons' selected flags; there is no separate index.
	 */
	Button favoriteButton, descriptionButton, referenceButton, valueButton;
	WebView webView;
	/**
	 * These stay null until onDataLoaded parses the reply.
	 */
	String description, reference, value;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ActivityManager.getInstance().addActivity(this);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.common_web_filterable_list);

		RelativeLayout topButtons = (RelativeLayout) findViewById(R.id.top_buttons);
		topButtons.setVisibility(View.VISIBLE);

		backButton = (Button) findViewById(R.id.back);
		backButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				
				finish();
			}});

		webView = (WebView) findViewById(R.id.web);
		webView.setBackgroundColor(getResources().getColor(R.color.detail_background_all));
		
		favoriteButton = (Button) findViewById(R.id.settings);
		favoriteButton.setVisibility(View.GONE);
		favoriteButton.setText(R.string.btn_favorite);

		descriptionButton = (Button) findViewById(R.id.title_button1); 
		// The description tab starts selected, so the first reply shows the description.
		descriptionButton.setSelected(true);
		descriptionButton.setText(R.string.btn_item_description);
		descriptionButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				descriptionButton.setSelected(true);
				referenceButton.setSelected(false);
				valueButton.setSelected(false);

				// loadDataWithBaseURL takes the HTML as it is, without the percent-escaping that
				// loadData expects; the null base URL gives the page no origin.
				webView.loadDataWithBaseURL(null, description, "text/html", "utf-8", null);
			}});

		referenceButton = (Button) findViewById(R.id.title_button2);
		referenceButton.setText(R.string.btn_item_reference);
		referenceButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				descriptionButton.setSelected(false);
				referenceButton.setSelected(true);
				valueButton.setSelected(false);

				webView.loadDataWithBaseURL(null, reference, "text/html", "utf-8", null);
			}});

		valueButton = (Button) findViewById(R.id.title_button3);
		valueButton.setText(R.string.btn_item_value);
		valueButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				descriptionButton.setSelected(false);
				referenceButton.setSelected(false);
				valueButton.setSelected(true);

				webView.loadDataWithBaseURL(null, value, "text/html", "utf-8", null);
			}});

		try {
			// A missing extra gives 0, and that 0 is still sent as the id.
			this.itemId = getIntent().getIntExtra("id", 0);
			
			JSONObject params = new JSONObject();
			params.put("id", itemId);
			
			request("api.fullcheck.find_fullcheck", params, 1000);
		} catch(Exception e) {
			e.printStackTrace();
		}
	}
	
	private int itemId;

	@Override
	public final void onMessage(int type, Message m) {
		// -1: no reply; 9999: the server refused. Both carry their text in m.obj.
		if (type == -1 || type == 9999)
			MessageUtil.showMessage(this, (String) m.obj, false);
	}

	@Override
	public void applyTitle(TextView title) {
		// The title is the name passed in by the list screen that opened this one.
		title.setText(getIntent().getStringExtra("name"));
	}
	
	@Override
	public void onDataLoaded(JSONObject result, int method) {

		try {
			// getJSONObject and getString throw when a key is missing. Fields assigned before the
			// failing key keep their new values, but the WebView is not reloaded, and the empty
			// catch shows nothing.
			JSONObject detail = result.getJSONObject("fullcheck");
			
			description = detail.getString("itemDescription");
			reference = detail.getString("itemReference");
			value = detail.getString("itemValue");
			
			runOnUiThread(new Runnable() {

				@Override
				public void run() {
					// shows the text of whichever tab is selected
					String content = descriptionButton.isSelected() ? description
							: referenceButton.isSelected() ? reference : value;
					webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
				}});		
		} catch(Exception e) {
			
		}
	}
}
