/*
 * Loads and lists the current user's past appointment registrations. onCreate hides the search bar
 * and requests api.registered.history for the name and ID card of FrontPageActivity.currentUser.
 * handleResponse turns each entry of the reply's list into a RegistRecord, appends it to
 * recordList and posts HisRegistUpdateTask on the UI thread. showRecords builds the adapter over
 * that same list.
 */
package zj.health.nbyy.ui.info;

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
import zj.health.nbyy.model.RegistRecord;
import zj.health.nbyy.check.DateEndSelectActivity;
import zj.health.nbyy.ui.AbsSearchActivity;
import zj.health.nbyy.ui.ActivityManager;
import zj.health.nbyy.ui.FrontPageActivity;

public class MyHisRegesitListActivity extends AbsSearchActivity {
	ListView listView;

	List recordList = new ArrayList();

	private LinearLayout searchLayout;

	// 显示挂号记录列表
	static void showRecords(MyHisRegesitListActivity activity) {
		// A new adapter is built over the same recordList on every call, and item clicks go to
		// HisRegistItemClickListener with this activity.
		HisRegistAdapter adapter = new HisRegistAdapter(activity,
				activity.recordList, activity.listView);
		activity.listView.setAdapter(adapter);
		activity.listView
				.setOnItemClickListener(new HisRegistItemClickListener(activity));
	}

	@Override
	public final void applyTitle(TextView titleView) {
		titleView.setText("我的历史挂号");
	}

	@Override
	public final void handleResponse(JSONObject response, int requestCode) {
		try {
			JSONArray list = response.optJSONObject(
					"return_params").optJSONArray("list");
			// A missing or empty list adds nothing, but the update task is still posted, so the
			// screen shows whatever recordList already holds. Records are appended and never
			// cleared.
			if ((list != null) && (list.length() > 0))
				for (int i = 0; i < list.length(); i++) {
					JSONObject item = list
							.optJSONObject(i);
					RegistRecord record = new RegistRecord(
							item);
					this.recordList.add(record);
				}

			runOnUiThread(new HisRegistUpdateTask(this));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		ActivityManager.getInstance().addActivity(this);
		setContentView(R.layout.common_list);
		searchLayout = (LinearLayout) findViewById(R.id.search);
		searchLayout.setVisibility(View.GONE);
		listView = ((ListView) findViewById(android.R.id.list));

		JSONObject params = new JSONObject();

		try {
			// The query runs from a fixed start of 1995-01-01 up to today, with today formatted by
			// DateEndSelectActivity.dateFormat.
			params.put("startDate", "1995-01-01");
			params.put("endDate",
					DateEndSelectActivity.dateFormat.format(new Date()));
			params.put("name",
					FrontPageActivity.currentUser.getName());
			params.put("idCard",
					FrontPageActivity.currentUser.getIdCard());

		} catch (JSONException e) {
			e.printStackTrace();
		}

		request("api.registered.history", params);

		initTitleBar();
	}

}
