/*
 * Fetches the doctors scheduled for one department on one day and shows them in two list views:
 * specialists whose level is "A" and all others. onCreate sends the intent's "id" as both begDate
 * and endDate, with doctorId "0" and a single page of up to 100 entries. onResponse sorts each
 * Doctor into specialists or others and posts DoctorListLoadedTask to the UI thread. showLists
 * sizes each list view from its item count before binding the adapters, so both lists can show in
 * full within one layout.
 */
package zj.health.nbyy.ui.registered;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zj.health.nbyy.R;
import zj.health.nbyy.adapter.ScheduledDoctorAdapter;
import zj.health.nbyy.model.Doctor;
import zj.health.nbyy.ui.AbsCommonActivity;
import zj.health.nbyy.ui.ActivityManager;
import zj.health.nbyy.util.ListViewUtil;

/**
 * 医生列表
 * 
 */
public class RegisteredDoctorList extends AbsCommonActivity {
	int pageIndex = 0;
	String departmentId, intentId;
	ListView specialistListView; // 专家
	ListView otherListView; // 非专家
	List specialists = new ArrayList();
	List others = new ArrayList();

	// sizes both lists to their item count and binds their adapters
	void showLists() {
		specialistListView = (ListView) findViewById(android.R.id.list);
		otherListView = (ListView) findViewById(R.id.list2);
		// Heights are set from the current counts, so they must be set after onResponse has filled
		// both lists.
		ListViewUtil.setListViewHeight(specialistListView, specialists.size(), this, 93);
		ListViewUtil.setListViewHeight(otherListView, others.size(), this, 93);
		ScheduledDoctorAdapter specialistAdapter = new ScheduledDoctorAdapter(this, specialists, specialistListView);
		ScheduledDoctorAdapter otherAdapter = new ScheduledDoctorAdapter(this, others, otherListView);
		specialistListView.setAdapter(specialistAdapter);
		otherListView.setAdapter(otherAdapter);
		specialistListView.setOnItemClickListener(new SpecialistItemClickListener(this));
		otherListView.setOnItemClickListener(new OtherDoctorItemClickListener(this));
	}

	@Override
	public final void onResponse(JSONObject response, int requestCode, int page,
			boolean lastPage) {
		try {
			// No retCode check here; a JSON error keeps the doctors parsed so far, and the loaded
			// task is still posted.
			JSONObject result = response.getJSONObject("return_params");
			JSONArray array = result.getJSONArray("list");
			if (array != null && array.length() > 0) {
				for (int i = 0; i < array.length(); i++) {
					JSONObject item = array.getJSONObject(i);
					Doctor dd = new Doctor(item);
					// The comparison is case-sensitive: only exactly "A" goes to specialists, and
					// every other level goes to others.
					if(dd.level.equals("A")){
						specialists.add(dd);
					}else{
						others.add(dd);
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		runOnUiThread(new DoctorListLoadedTask(this, lastPage));
	}

	@Override
	public final void applyTitle(TextView title) {
		title.setText("医生列表");
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ActivityManager.getInstance().addActivity(this);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.common_doctor_list);
		initTitleBar();

		JSONObject param = new JSONObject();
		try {
			intentId = this.getIntent().getStringExtra("id");
			departmentId = this.getIntent().getStringExtra("departmentId");
			// begDate and endDate are both the intent's "id" value, so the request covers a single
			// day.
			param.put("begDate", this.getIntent().getStringExtra("id"));
			param.put("endDate", this.getIntent().getStringExtra("id"));
			param.put("doctorId", "0");
			// One request with pageNo 0 and pageSize 100; this screen does not request further
			// pages.
			param.put("pageNo", 0);
			param.put("pageSize", 100);
			param.put("departmentId", this.getIntent().getStringExtra("departmentId"));
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		sendRequest(
				5,
				"api.scheduling.doctor.list", param);
	}
}
