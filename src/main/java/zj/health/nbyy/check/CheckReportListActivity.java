/*
 * Lists the current user's check reports. onCreate builds a pagination query from the intent's
 * queryType and queryValue, the range 1995-01-01 to today, and the user's name and ID card, then
 * sends it. handleResponse wraps each returned row in a CheckReportItem, keeps every row whose
 * source is not "17", and posts ReportListLoadedRunnable. The static showList binds the collected
 * reports to the list view with ReportListAdapter and ReportListItemClickListener.
 */
package zj.health.nbyy.check;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zj.health.nbyy.R;
import zj.health.nbyy.model.CheckReportItem;
import zj.health.nbyy.ui.AbsSearchActivity;
import zj.health.nbyy.ui.ActivityManager;
import zj.health.nbyy.ui.FrontPageActivity;

public class CheckReportListActivity extends AbsSearchActivity {

	private LinearLayout searchLayout;
	ListView listView;
	/**
	 * Only appended to by handleResponse and never cleared, so a second response adds to the
	 * earlier rows.
	 */
	List reports = new ArrayList();
	private static final Map statusLabels = new HashMap();
	
	String type = "";
	
	// 绑定列表适配器和点击事件
	static void showList(CheckReportListActivity activity) {
		// A new adapter and listener are built on each call, over the reports list as it stands.
		ReportListAdapter adapter = new ReportListAdapter(activity, activity.reports, activity.listView);
		activity.listView.setAdapter(adapter);
		activity.listView.setOnItemClickListener(new ReportListItemClickListener(activity));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActivityManager.getInstance().addActivity(this);
		setContentView(R.layout.common_list);
		Intent intent = getIntent();
		type = intent.getStringExtra("type");
		
		searchLayout = (LinearLayout) findViewById(R.id.search);
		// The shared common_list layout has a search bar that this screen hides.
		searchLayout.setVisibility(View.GONE);
		listView = (ListView) findViewById(android.R.id.list);
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("startDate", "1995-01-01");
			Intent p_intent = getIntent();
			String queryType = p_intent.getStringExtra("queryType");
			jsonObject.put("queryType", queryType);
			String queryValue = p_intent.getStringExtra("queryValue");
			jsonObject.put("queryValue", queryValue);
			// endDate is formatted with DateEndSelectActivity's static yyyy-MM-dd formatter,
			// matching the form of the fixed startDate.
			jsonObject.put("endDate", DateEndSelectActivity.dateFormat.format(new Date()));
			// FrontPageActivity.currentUser must already be set; a null user throws a
			// NullPointerException here, which the JSONException catch does not handle.
			jsonObject.put("name", FrontPageActivity.currentUser.getName());
			// The "_" field holds the current time in milliseconds, so two request bodies differ
			// even with the same query.
			jsonObject.put("_", new Date().getTime());
			jsonObject.put("idCard", FrontPageActivity.currentUser.getIdCard());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		request("api.checkReport.pagination", jsonObject);
		initTitleBar();
	}
	@Override
	public void applyTitle(TextView view) {
		view.setText("检查报告单列表");
	}
	
	@Override
	public void handleResponse(JSONObject jsonObject, int what) {
		try {
			JSONObject params = jsonObject.optJSONObject("return_params");
			JSONArray array = params.optJSONArray("list");
			if(array != null && array.length() > 0) {
				for(int i=0; i<array.length(); ++i) {
					JSONObject row = array.optJSONObject(i);
					CheckReportItem item = new CheckReportItem(row);
					// A null source from the item would throw here, ending the loop so the
					// runnable below is not posted.
					if (!item.getSource().equals("17")) {
						reports.add(item);
					}
				}
			}
			// Posted even when no row was added, so an empty result still reaches the UI thread.
			runOnUiThread(new ReportListLoadedRunnable(this));
		}catch(Exception ex) {
			ex.printStackTrace();
		} 
	}
	
}
