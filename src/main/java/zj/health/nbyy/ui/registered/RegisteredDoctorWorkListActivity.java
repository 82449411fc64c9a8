/*
 * Requests the bookable time slots for one department on one day and lists them. onCreate reads
 * departmentId as a long (0 if absent) and the "schedul" extra, which is sent as both begDate and
 * endDate. onResponse turns each element of "list" into a RegisteredInfo added to workItems and
 * posts DoctorWorkListLoadedTask. An empty list first posts DoctorWorkListEmptyTask as well.
 * showList binds workItems to the list view with its own item click listener.
 */
package zj.health.nbyy.ui.registered;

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
import zj.health.nbyy.adapter.RegisteredInfoAdapter;
import zj.health.nbyy.model.RegisteredInfo;
import zj.health.nbyy.ui.AbsCommonActivity;
import zj.health.nbyy.ui.ActivityManager;

/**
 * 可挂号时间段
 * 
 */
public class RegisteredDoctorWorkListActivity extends AbsCommonActivity {
	ListView listView;
	int pageIndex = 0;
	/**
	 * Filled by onResponse and read by the adapter in showList; only ever appended to.
	 */
	List workItems = new ArrayList();

	// binds the loaded work items to the list view
	void showList() {
		listView = (ListView) findViewById(android.R.id.list);
		RegisteredInfoAdapter adapter = new RegisteredInfoAdapter(this, workItems, listView);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new DoctorWorkListItemClickListener(this));
	}

	@Override
	public final void onResponse(JSONObject response, int requestCode, int page,
			boolean lastPage) {
		try {
			JSONObject result = response.getJSONObject("return_params");
			JSONArray array = result.getJSONArray("list");
			if (array != null && array.length() > 0) {
				for (int i = 0; i < array.length(); i++) {
					JSONObject item = array.getJSONObject(i);
					RegisteredInfo win = new RegisteredInfo(item);
					workItems.add(win);
				}
			} else {
				// For an empty array both tasks are posted, the empty task first and then the
				// loaded task.
				runOnUiThread(new DoctorWorkListEmptyTask(this));
			}
		} catch (JSONException e) {
			// After a JSON error the empty task is not posted, but the loaded task still is.
			e.printStackTrace();
		}
		runOnUiThread(new DoctorWorkListLoadedTask(this, lastPage));
	}

	@Override
	public final void applyTitle(TextView title) {
		title.setText("医生列表");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ActivityManager.getInstance().addActivity(this);
		super.onCreate(savedInstanceState);

		setContentView(R.layout.common_list);
		LinearLayout search = (LinearLayout) this.findViewById(R.id.search);
		search.setVisibility(View.GONE);

		JSONObject param = new JSONObject();
		// A missing extra gives 0L, which is then sent as the departmentId.
		Long departmentId = this.getIntent().getLongExtra("departmentId", 0L);
		String time = this.getIntent().getStringExtra("schedul");
		try{
			param.put("pageNo", Integer.valueOf(0));
			// The same "schedul" value bounds both ends of the range, limiting the request to one
			// day.
			param.put("begDate", time);
			param.put("endDate", time);
			param.put("departmentId", departmentId);
			param.put("doctorId", Integer.valueOf(0));
		}catch(JSONException e1){
			e1.printStackTrace();
		}
		sendRequest(5, "api.registered.doctor.work.list", param);
	}
}
