/*
 * Queries lab reports for the current user within the dates chosen on the date selection screens,
 * plus the queryType and queryValue intent extras. handleResponse turns each list entry into a
 * ReportSummary and posts ReportListTask to the UI thread. showReportList binds the collected
 * reports. The search bar of the shared common_list layout is hidden. Here super.onCreate runs
 * before the activity is registered with ActivityManager.
 */
package zj.health.nbyy.info_fullcheck;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zj.health.nbyy.R;
import zj.health.nbyy.adapter.ReportListAdapter;
import zj.health.nbyy.model.ReportSummary;
import zj.health.nbyy.check.DateEndSelectActivity;
import zj.health.nbyy.check.DateStartSelectActivity;
import zj.health.nbyy.ui.AbsSearchActivity;
import zj.health.nbyy.ui.ActivityManager;
import zj.health.nbyy.ui.FrontPageActivity;

public class MyFullCheckListActivity extends AbsSearchActivity{

	ListView listView;
	private LinearLayout searchLayout;
	/**
	 * Appended to on each response and never cleared.
	 */
	List reports = new ArrayList();

	// Binds the loaded reports to the list
	static void showReportList(MyFullCheckListActivity activity) {
		// The adapter also receives the ListView itself.
		ReportListAdapter adapter = new ReportListAdapter(activity, activity.reports, activity.listView);
		activity.listView.setAdapter(adapter);
		activity.listView.setOnItemClickListener(new ReportItemClickListener(activity));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActivityManager.getInstance().addActivity(this);
		setContentView(R.layout.common_list);
		searchLayout = (LinearLayout)findViewById(R.id.search);
		searchLayout.setVisibility(View.GONE);
		listView = (ListView)findViewById(android.R.id.list);
		JSONObject params = new JSONObject();
		try {
			// Reads static text fields set by DateStartSelectActivity and DateEndSelectActivity,
			// so those screens should run first.
			params.put("startDate", DateStartSelectActivity.startDateText);
			params.put("endDate", DateEndSelectActivity.endDateText);
			params.put("name", FrontPageActivity.currentUser.getName());
			params.put("_", (new Date()).getTime());
			params.put("queryType", getIntent().getStringExtra("queryType"));
			params.put("queryValue", getIntent().getStringExtra("queryValue"));
			params.put("idCard", FrontPageActivity.currentUser.getIdCard());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		request("api.assayReport.pagination", params);
		initTitleBar();
	}

	@Override
	public final void handleResponse(JSONObject result, int tag) {
		try {
			// A missing return_params throws on the next line; the exception is printed and no
			// list is bound.
			JSONObject returnParams = result.optJSONObject("return_params");
			JSONArray ja = returnParams.optJSONArray("list");
			if (ja != null && ja.length() > 0) {
				for (int i = 0; i < ja.length(); i++) {
					JSONObject jo = ja.optJSONObject(i);
					ReportSummary report = new ReportSummary(jo);
					reports.add(report);
				}
			}
			// Posted even when the list is empty, which binds an empty adapter.
			runOnUiThread(new ReportListTask(this));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public final void applyTitle(TextView textView) {
		textView.setText("化验单列表");
	}

}
