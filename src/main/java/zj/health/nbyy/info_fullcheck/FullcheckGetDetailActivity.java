/*
 * Fetches one lab report for the "queryValue" intent extra and shows its header, result items and
 * record time. onCreate sends the query with queryType "TXM". handleResponse builds reportDetail
 * and items when return_code is 0 and posts ReportDetailTask to the UI thread. A non-zero code
 * sends message 2 to ReportDetailHandler instead. onMessage turns server codes into user messages.
 */
package zj.health.nbyy.info_fullcheck;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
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
import zj.health.nbyy.util.MessageUtil;

public class FullcheckGetDetailActivity extends AbsCommonActivity {

	CheckReport reportDetail;
	int selectedIndex = 0;
	/**
	 * Only appended to, never cleared, so a second successful response would add its items after
	 * the first set.
	 */
	ArrayList items = new ArrayList();
	TextView footerView;
	ListView listView;
	private Handler handler = new ReportDetailHandler(this);

	// Shows the report header, the result items and the record time footer
	static void showReportDetail(FullcheckGetDetailActivity activity) {
		try {
			View header = LayoutInflater.from(activity).inflate(R.layout.fullcheck_get_detail_content, null);
			TextView wardNameView = (TextView) header.findViewById(R.id.pat_ward_name);
			TextView reportNoView = (TextView) header.findViewById(R.id.report_no);
			wardNameView.setText(activity.reportDetail.getWardName());
			reportNoView.setText(activity.reportDetail.getReportNo());
			// The header is added before setAdapter, which older ListView versions require.
			activity.listView.addHeaderView(header);
			CheckResultItemAdapter adapter = new CheckResultItemAdapter(activity, activity.items);
			activity.listView.setAdapter(adapter);
			activity.listView.setOnItemClickListener(new CheckItemClickListener(activity));
			String footer = "记录时间:" + activity.reportDetail.getRecordTime();
			activity.footerView.setText(footer);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ActivityManager.getInstance().addActivity(this);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fullcheck_get_detail);
		listView = (ListView)findViewById(R.id.list_view);
		footerView = (TextView)findViewById(R.id.fullcheck_get_footer);
		String queryValue = getIntent().getStringExtra("queryValue");
		JSONObject params = new JSONObject();
		try {
			params.put("queryType", "TXM");
			// With org.json, a null queryValue removes the key instead of storing null.
			params.put("queryValue", queryValue);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		request(5, "api.fullcheck.detail", params, 1000);
		initTitleBar();
	}

	@Override
	public final void handleResponse(JSONObject result, int tag) {
		try {

				int returnCode = result.optInt("return_code");
				// For any non-zero code the handler receives message 2, and reportDetail stays
				// unset.
				if (returnCode != 0) {
					handler.sendEmptyMessage(2);
				} else {
					JSONObject returnParams = result.optJSONObject("return_params");
					JSONObject obj = returnParams.optJSONObject("obj");
					reportDetail = new CheckReport(obj);
					JSONArray itemsJson = obj.optJSONArray("items");
					// A report with no items still shows its header and footer above an empty
					// list.
					if (itemsJson != null && itemsJson.length() > 0) {
						for (int j = 0; j < itemsJson.length(); j++) {
							JSONObject itemJson = itemsJson.optJSONObject(j);
							CheckResultItem item = new CheckResultItem(itemJson);
							items.add(item);
						}
					}
					runOnUiThread(new ReportDetailTask(this));
				}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public final void onMessage(int what, Message msg) {
		// 9999 carries a server message string in msg.obj; -1 shows a generic server error; other
		// codes are ignored.
		switch (what) {
		case 9999:
			MessageUtil.showMessage(this, (String)msg.obj, false);
			break;
		case -1:
			MessageUtil.showMessage(this, "服务器错误", false);
			break;
		default:
			break;
		}
	}

	@Override
	public final void applyTitle(TextView textView) {
		textView.setText("化验单详情");
	}

}
