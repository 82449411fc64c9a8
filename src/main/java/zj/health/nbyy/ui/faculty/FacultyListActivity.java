/*
 * Lists the hospital's faculties. onCreate sends "api.faculty.faculty_list" with type "0".
 * onResponse turns each return_params.list entry into an IdNameItem in the faculties list and
 * posts FacultyListUpdateRunnable on the UI thread. showFaculties binds the list with a
 * ClassListAdapter and a FacultyItemClickListener. A search opens DoctorSearchListActivity with
 * the keyword under "keywords", the same way DoctorListActivity does.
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
import zj.health.nbyy.adapter.ClassListAdapter;
import zj.health.nbyy.model.IdNameItem;
import zj.health.nbyy.ui.AbsSearchActivity;
import zj.health.nbyy.ui.ActivityManager;

public class FacultyListActivity extends AbsSearchActivity {
	ListView listView;
	List faculties = new ArrayList();

	// Binds the loaded faculties to the list view.
	static void showFaculties(FacultyListActivity activity) {
		// Each call makes a new adapter over the same faculties list.
		ClassListAdapter adapter = new ClassListAdapter(activity, activity.faculties);
		activity.listView.setAdapter(adapter);
		activity.listView.setOnItemClickListener(new FacultyItemClickListener(activity));
	}

	@Override
	public final void applyTitle(TextView titleTextView) {
		titleTextView.setText("科室医生");
	}

	@Override
	public final void onSearch(String keyword) {
		Intent intent = new Intent(FacultyListActivity.this, 
				DoctorSearchListActivity.class);
		intent.putExtra("keywords", keyword);
		startActivity(intent);
	}

	@Override
	public final void onResponse(JSONObject json, int requestCode, int page, boolean lastPage) {
		try {
			// A response without return_params makes return_json null, and the next line throws;
			// the exception is only printed and the list is not updated.
			JSONObject return_json = json.optJSONObject("return_params");
			JSONArray array = return_json.optJSONArray("list");
			if(array != null && array.length() > 0) {
				for(int i = 0 ; i < array.length() ; i ++) {
					JSONObject obj = array.optJSONObject(i);
					IdNameItem clsItem = new IdNameItem(obj);
					faculties.add(clsItem);
				}
			}
			runOnUiThread(new FacultyListUpdateRunnable(this));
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
		// showFaculties uses this field directly, so it has to be set before any response is
		// bound.
		listView = (ListView)findViewById(android.R.id.list);
		JSONObject params = new JSONObject();
		try {
			params.put("type", "0");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		this.sendRequest(5, "api.faculty.faculty_list", params);
		bindViews();
		initTitleBar();
	}
}
