/*
 * Loads all outpatient records of the current user, from their birthday to today, and lists them.
 * handleResponse clears the static records list, refills it with OutpatientRecord entries and
 * posts OutpatientTask to the UI thread. showRecordList binds those records and attaches
 * OutpatientItemClickListener.
 */
package zj.health.nbyy.info_fullcheck;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zj.health.nbyy.R;
import zj.health.nbyy.model.OutpatientRecord;
import zj.health.nbyy.model.UserInfo;
import zj.health.nbyy.ui.AbsSearchActivity;
import zj.health.nbyy.ui.ActivityManager;
import zj.health.nbyy.ui.FrontPageActivity;
import zj.health.nbyy.ui.healthRecords.OutpatientRecordAdapter;
import zj.health.nbyy.util.DateUtil;

public class OutPataentListActivity extends AbsSearchActivity{
	
	ListView listView;
	String type;
	private UserInfo patient;
	/**
	 * Static, so it is shared across instances. Each response clears it before refilling.
	 */
	public static List records = new ArrayList();

	// Binds the loaded outpatient records to the list
	static void showRecordList(OutPataentListActivity activity) {
		OutpatientRecordAdapter adapter = new OutpatientRecordAdapter(activity, records);
		activity.listView.setAdapter(adapter);
		activity.listView.setOnItemClickListener(new OutpatientItemClickListener(activity));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActivityManager.getInstance().addActivity(this);
		setContentView(R.layout.out_patient_records_list);
		patient = FrontPageActivity.currentUser;
		type = getIntent().getStringExtra("type");
		listView = (ListView)findViewById(android.R.id.list);
		JSONObject params = new JSONObject();
		try {
			// The range starts at the user's birthday and ends today, covering every visit the
			// user could have.
			params.put("startDate", DateUtil.format(patient.getBirthday()));
			params.put("endDate", DateUtil.format(new Date(), "yyyy-MM-dd"));
			params.put("name", patient.getName());
			params.put("_", (new Date()).getTime());
			params.put("idCard", patient.getIdCard());
			// pageSize Integer.MAX_VALUE with pageNo 0 asks for all records in one page.
			params.put("pageSize", Integer.MAX_VALUE);
			params.put("pageNo", 0);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		request("api.outpatient.history.get", params);
		initTitleBar();
	}

	@Override
	public final void handleResponse(JSONObject result, int tag) {
		// Cleared first, so a failed parse leaves no stale records from an earlier load.
		records.clear();
		try {
			JSONObject returnParams = result.optJSONObject("return_params");
			JSONArray ja = returnParams.optJSONArray("list");
			if (ja != null && ja.length() > 0) {
				for (int i = 0; i < ja.length(); i++) {
					JSONObject jo = ja.optJSONObject(i);
					OutpatientRecord record = new OutpatientRecord(jo);
					records.add(record);
				}
			}
			// Posted even when no records came back, which binds an empty list.
			runOnUiThread(new OutpatientTask(this));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public final void applyTitle(TextView textView) {
		textView.setText("门诊记录");
	}
	
}
