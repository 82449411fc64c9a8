/*
 * Lists the doctors of one faculty. onCreate sends a single "api.doctor.doctor_list" request with
 * the intent's "id" and type "0". onResponse appends each entry of return_params.list to the
 * doctors list as a Doctor, then posts DoctorListUpdateRunnable on the UI thread. showDoctors
 * binds that list with a DoctorListAdapter and a DoctorItemClickListener. A search does not filter
 * this list: it opens DoctorSearchListActivity and passes the keyword under "keywords".
 */
package zj.health.nbyy.ui.faculty;

import android.content.Intent;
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

public class DoctorListActivity extends AbsSearchActivity {
	ListView listView;
	List doctors = new ArrayList();

	// Binds the loaded doctors to the list view.
	static void showDoctors(DoctorListActivity activity) {
		// Looks the list view up in the layout again, so the field is current before the adapter
		// and click listener are attached.
		activity.listView = (ListView) activity.findViewById(android.R.id.list);
		DoctorListAdapter adapter = new DoctorListAdapter(activity, activity.doctors, activity.listView);
		activity.listView.setAdapter(adapter);
		activity.listView.setOnItemClickListener(new DoctorItemClickListener(activity));
	}

	@Override
	public final void applyTitle(TextView titleTextView) {
		titleTextView.setText("医生列表");
	}

	@Override
	public final void onSearch(String keyword) {
		Intent intent = new Intent(DoctorListActivity.this, 
				DoctorSearchListActivity.class);
		intent.putExtra("keywords", keyword);
		startActivity(intent);
	}

	@Override
	public final void onResponse(JSONObject json, int requestCode, int page, boolean lastPage) {
		try {
			// If the response has no return_params, return_json is null and the next line throws;
			// the catch below only prints it, so no update is posted.
			JSONObject return_json = json.optJSONObject("return_params");
			JSONArray array = return_json.optJSONArray("list");
			// A missing or empty list adds nothing, but the update is still posted, so the view is
			// bound to whatever doctors already holds.
			if(array != null && array.length() > 0) {
				for(int i = 0 ; i < array.length() ; i ++) {
					JSONObject obj = array.optJSONObject(i);
					Doctor clsItem = new Doctor(obj);
					doctors.add(clsItem);
				}
			}
			runOnUiThread(new DoctorListUpdateRunnable(this));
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
		// Defaults to 0 when the intent has no "id"; the id is sent as a string, so 12 becomes
		// "12".
		int id = getIntent().getIntExtra("id",0);
		JSONObject params = new JSONObject();
		try {
			params.put("id", id + "");
			params.put("type", "0");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		this.sendRequest(5, "api.doctor.doctor_list", params);
		
		bindViews();
		initTitleBar();
	}
}
