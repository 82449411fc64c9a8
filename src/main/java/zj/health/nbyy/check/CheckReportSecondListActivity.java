/*
 * Lists the report details for one barcode. onCreate sends api.checkReport.get with querytype TXM
 * and the barcode extra. handleResponse wraps every returned row in a CheckReportDetail tagged
 * with the name extra and posts SecondListLoadedRunnable. The static showList binds items to the
 * list view through SecondListAdapter and SecondListItemClickListener.
 */
package zj.health.nbyy.check;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zj.health.nbyy.R;
import zj.health.nbyy.model.CheckReportDetail;
import zj.health.nbyy.ui.AbsSearchActivity;
import zj.health.nbyy.ui.ActivityManager;

public class CheckReportSecondListActivity extends AbsSearchActivity {

	private LinearLayout searchLayout;
	ListView listView;
	/**
	 * Appended to on each response and never cleared.
	 */
	List items = new ArrayList();
	private String name = "";
	
	// 绑定列表适配器和点击事件
	static void showList(CheckReportSecondListActivity activity) {
		SecondListAdapter adapter = new SecondListAdapter(activity, activity.items, activity.listView);
		activity.listView.setAdapter(adapter);
		activity.listView.setOnItemClickListener(new SecondListItemClickListener(activity));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActivityManager.getInstance().addActivity(this);
		setContentView(R.layout.common_list);
		Intent p_intent = getIntent();
		name  = p_intent.getStringExtra("name");
		
		searchLayout = (LinearLayout) findViewById(R.id.search);
		searchLayout.setVisibility(View.GONE);
		listView = (ListView) findViewById(android.R.id.list);
		Intent intent = getIntent();
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("querytype", "TXM");
			// With no barcode extra, getStringExtra gives null and put leaves queryvalue out of
			// the request.
			jsonObject.put("queryvalue", intent.getStringExtra("barcode"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		request("api.checkReport.get", jsonObject);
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
			if (array != null && array.length() > 0) {
				for(int i = 0; i < array.length(); ++i) {
					JSONObject row = array.optJSONObject(i);
					CheckReportDetail item = new CheckReportDetail(row);
					// Each row carries the name passed to this screen, as the response rows are
					// built without it.
					item.name = name;
					items.add(item);
				}
			}
			// Posted even for an empty or missing list; a missing return_params instead throws
			// before this line and is only logged.
			runOnUiThread(new SecondListLoadedRunnable(this));
		} catch(Exception ex) {
			ex.printStackTrace();
		}
	}
	
}
