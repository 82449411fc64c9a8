/*
 * Queries registrations for the webid and resSource passed in the starting Intent and lists them.
 * onCreate sends api.registered.query over a fixed date range. onResponse turns each list entry
 * into a RegistQueryRecord, appends it to recordList and posts RegistQueryUpdateTask. showRecords
 * binds that list to the ListView through RegistQueryAdapter.
 */
package zj.health.nbyy.ui.info;

import android.os.Bundle;
import android.os.Message;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zj.health.nbyy.R;
import zj.health.nbyy.adapter.RegistQueryAdapter;
import zj.health.nbyy.model.RegistQueryRecord;
import zj.health.nbyy.ui.AbsCommonActivity;
import zj.health.nbyy.ui.ActivityManager;
import zj.health.nbyy.util.MessageUtil;

public class UserRegisteredQueryActivity extends AbsCommonActivity {
	ListView listView;

	List recordList = new ArrayList();

	// 显示挂号查询结果列表
	static void showRecords(UserRegisteredQueryActivity activity) {
		RegistQueryAdapter adapter = new RegistQueryAdapter(activity,
				activity.recordList);
		activity.listView.setAdapter(adapter);
		activity.listView
				.setOnItemClickListener(new RegistQueryItemClickListener(activity));
	}

	/**
	 * The page and lastPage arguments are not used. Every response is appended to the same list,
	 * and the update task is posted even when the list is missing or empty.
	 */
	@Override
	public final void onResponse(JSONObject response, int requestCode, int page, boolean lastPage) {
		try {
			JSONArray arrayRegList = response.optJSONObject("return_params")
					.optJSONArray("list");
			if ((arrayRegList != null) && (arrayRegList.length() > 0)) {
				for (int i = 0; i < arrayRegList.length(); i++) {
					JSONObject registModel = arrayRegList.optJSONObject(i);
					RegistQueryRecord record = new RegistQueryRecord(
							registModel);
					recordList.add(record);
				}
			}
			runOnUiThread(new RegistQueryUpdateTask(this));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public final void onMessage(int type, Message m) {
		// -1: no reply; 9999: the server refused. Both carry their text in m.obj.
		if (type == -1 || type == 9999)
			MessageUtil.showMessage(this, (String) m.obj, false);
	}

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		ActivityManager.getInstance().addActivity(this);
		setContentView(R.layout.common_list);
		listView = (ListView) findViewById(android.R.id.list);

		// Both extras are sent under the same keys they arrived with. A missing extra gives null,
		// and JSONObject.put with a null value leaves that key out.
		String deptCode = getIntent().getStringExtra("webid");
		String doctorCode = getIntent().getStringExtra("resSource");

		JSONObject requestM = new JSONObject();
		try {
			requestM.put("webid", deptCode);
			requestM.put("resSource", doctorCode);
			// The range is fixed at 2000-01-01 to 2030-01-01 and does not depend on today's date.
			requestM.put("begDate", "2000-01-01");
			requestM.put("endDate", "2030-01-01");
		} catch (JSONException je) {
			je.printStackTrace();
		}
		sendRequest(5, "api.registered.query", requestM);
	}

}
