/*
 * Searches doctors by keyword. The keyword comes from the "keywords" extra in onCreate, or from
 * onSearch. requestDoctors resets paging, empties the doctors list and sends
 * "api.doctor.doctor_list" with type "1". onResponse appends each return_params.list entry as a
 * Doctor and posts DoctorSearchUpdateRunnable on the UI thread. showDoctors binds the list with
 * DoctorSearchItemClickListener.
 */
package zj.health.nbyy.ui.faculty;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zj.health.nbyy.R;
import zj.health.nbyy.adapter.DoctorListAdapter;
import zj.health.nbyy.model.Doctor;
import zj.health.nbyy.ui.AbsSearchActivity;
import zj.health.nbyy.ui.ActivityManager;

/**
 * 搜索结果列表页面
 */
public class DoctorSearchListActivity extends AbsSearchActivity {
	ListView listView;
	List doctors = new ArrayList();
	private String keyword;

	// Binds the found doctors to the list view.
	static void showDoctors(DoctorSearchListActivity activity) {
		// Uses the listView field set in onCreate; unlike DoctorListActivity.showDoctors, it does
		// not look the view up again.
		DoctorListAdapter adapter = new DoctorListAdapter(activity, activity.doctors, activity.listView);
		activity.listView.setAdapter(adapter);
		activity.listView.setOnItemClickListener(new DoctorSearchItemClickListener(activity));
	}

	private void requestDoctors() {
		JSONObject params = new JSONObject();
		try {
			// With no "keywords" extra the keyword is null: no request is sent and the current
			// results stay.
			if(keyword != null) {
				// Results are cleared before each request, so a new search does not append to the
				// entries of an earlier one.
				resetPaging();
				doctors.clear();
				params.put("keyword", keyword);
				params.put("type", "1");
				sendRequest(5, "api.doctor.doctor_list", params);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public final void applyTitle(TextView titleTextView) {
		titleTextView.setText("医生查询");
	}

	@Override
	public final void onSearch(String keyword) {
		// Storing the keyword first lets requestDoctors send it.
		this.keyword = keyword;
		requestDoctors();
	}

	@Override
	public final void onResponse(JSONObject json, int requestCode, int page, boolean lastPage) {
		try {
			JSONObject return_json = json.optJSONObject("return_params");
			JSONArray array = return_json.optJSONArray("list");
			if(array != null && array.length() > 0) {
				for(int i = 0 ; i < array.length() ; i ++) {
					JSONObject obj = array.optJSONObject(i);
					Doctor clsItem = new Doctor(obj);
					doctors.add(clsItem);
				}
			}
			runOnUiThread(new DoctorSearchUpdateRunnable(this));
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActivityManager.getInstance().addActivity(this);
		setContentView(R.layout.common_list);
		listView = (ListView)findViewById(android.R.id.list);
		keyword = getIntent().getStringExtra("keywords");
		requestDoctors();
		
		bindViews();
		initTitleBar();
	}
}
