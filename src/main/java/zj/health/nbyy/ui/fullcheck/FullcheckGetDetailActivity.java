/*
 * Fetches one issued lab report by the query type, value and patient name passed from
 * FullcheckGetMainActivity. It shows the ward name, report number, result rows and the report and
 * record times. onCreate sends the detail request tagged with method 1000. handleResponse hides
 * the loading indicator, checks return_code, builds a CheckReport from return_params.obj and one
 * CheckResultItem per items entry, then fills the views on the UI thread. Tapping a row opens
 * FullcheckItemDetailActivity with that row's name, value, range and state.
 */
package zj.health.nbyy.ui.fullcheck;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zj.health.nbyy.R;
import zj.health.nbyy.adapter.CheckResultItemAdapter;
import zj.health.nbyy.model.CheckReport;
import zj.health.nbyy.model.CheckResultItem;
import zj.health.nbyy.ui.AbsCommonActivity;
import zj.health.nbyy.ui.ActivityManager;
import zj.health.nbyy.util.ListViewUtil;
import zj.health.nbyy.util.MessageUtil;

public class FullcheckGetDetailActivity extends AbsCommonActivity {

	int status = 0;
	TextView footerText;
	CheckReport report;
	ListView listView;
	/**
	 * Result rows from the reply; the adapter is built on this list.
	 */
	ArrayList items = new ArrayList(); 
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {

        ActivityManager.getInstance().addActivity(this);
		
        super.onCreate(savedInstanceState);
        
		setContentView(R.layout.fullcheck_get_detail_1);

		listView = (ListView) findViewById(R.id.list_view);
		footerText = (TextView) findViewById(R.id.fullcheck_get_footer);
		
		String queryType = getIntent().getStringExtra("queryType");
		String queryValue = getIntent().getStringExtra("queryValue");
		String name = getIntent().getStringExtra("name");
		
		JSONObject params = new JSONObject();
		// On a JSONException the trace is printed and the request still goes out with whatever
		// fields were already put.
		try {
			params.put("queryType", queryType);
			params.put("queryValue", queryValue);
			params.put("name", name);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		// 1000 is the method code that handleResponse dispatches on.
		request(5, "api.fullcheck.detail", params, 1000);

		initTitleBar();
	}

	@Override
	public void applyTitle(TextView title) {
		title.setText("取化验单");
	}

	@Override
	public void handleResponse(JSONObject result, int method) {

		// The loading indicator is hidden before the dispatch, so it goes away on every path,
		// including the early return.
		com.pelvofen.widget.LoadingHelper.hide(this, this);
		
		switch (method) {
			case 1000: {
				try {
					int retCode = result.optInt("return_code");

					// failed, just finish
					if (retCode != 0) {

						handler.sendEmptyMessage(2);

						finish();
						return;
					}

					JSONObject returnParams = result
							.optJSONObject("return_params");
					// A missing return_params makes this call throw a NullPointerException. The
					// catch below prints it and the screen stays unfilled.
					JSONObject newReportObject = returnParams.optJSONObject("obj");

					report = new CheckReport(newReportObject);

					JSONArray itemsJson = newReportObject.optJSONArray("items");
					
					// When items is missing or empty, the list stays empty, but the ward name,
					// report number and footer are still filled.
					if (itemsJson != null && itemsJson.length() > 0) {
						
						for (int i = 0; i < itemsJson.length(); i++) {
							JSONObject itemJson = itemsJson.optJSONObject(i);
							CheckResultItem item = new CheckResultItem(itemJson);
							items.add(item);
						}
					}
					
					runOnUiThread(new Runnable() {

						@Override
						public void run() {
							TextView wardNameView = (TextView) findViewById(R.id.pat_ward_name);
							TextView reportNoView = (TextView) findViewById(R.id.report_no);
							wardNameView.setText(report.getWardName());
							reportNoView.setText(report.getReportNo());
							ListViewUtil.setListViewHeight(listView, items.size(), FullcheckGetDetailActivity.this, 40);
							CheckResultItemAdapter adapter = new CheckResultItemAdapter(
									FullcheckGetDetailActivity.this, items);
							listView.setAdapter(adapter);
							listView.setOnItemClickListener(new OnItemClickListener() {

								@Override
								public void onItemClick(AdapterView<?> adapterView,
										View view, int position, long id) {
									// getItemAtPosition returns the adapter's item, which is cast
									// back to the CheckResultItem stored in items.
									CheckResultItem item = (CheckResultItem) adapterView.getItemAtPosition(position);
									Intent intent = new Intent(FullcheckGetDetailActivity.this, FullcheckItemDetailActivity.class);
									intent.putExtra("name", item.getName());
									intent.putExtra("value", item.getValue());
									intent.putExtra("range", item.getRange());
									intent.putExtra("state", item.getState());
									startActivity(intent);
								}
							});
							// The footer is two lines, report time then record time, joined by a
							// newline.
							String footer = "报告时间:" + report.reportTime + "  \n记录时间:" + report.getRecordTime();
							footerText.setText(footer);
						}
					});

				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			}
			case 1001: {
				JSONObject returnParams = result.optJSONObject("return_params");
				int retCode = returnParams.optInt("retCode");
				if (retCode == 0) {
					final int orgId = returnParams.optInt("id");
					final String orgName = returnParams.optString("name");

					runOnUiThread(new Runnable() {

						@Override
						public void run() {
						}
					});
				}
			}
			break;
		}
	}

	@Override
	public void onMessage(int what, Message msg) {
		
		// -1 shows a fixed text instead of msg.obj, and 9999 shows the server's text with the flag
		// set to true.
		switch (what) {
			case -1:
				MessageUtil.showMessage(this, "该化验单还没生成，请稍后再试", false);
				break;
			case 9999:
				MessageUtil.showMessage(this, (String)msg.obj, true);
				break;
		}
	}
	
	/**
	 * Created with no Looper argument, so it is bound to the thread that builds the activity. Only
	 * what 0 is acted on, showing the string in msg.obj.
	 */
	private Handler handler = new Handler(){
		public void handleMessage(Message msg) {
			switch(msg.what){
			case 0:
				MessageUtil.showMessage(FullcheckGetDetailActivity.this, (String)msg.obj, false);
				break;
			}
		}
	};
}
