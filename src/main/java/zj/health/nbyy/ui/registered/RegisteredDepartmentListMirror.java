/*
 * Requests the department list from the server when the activity is created, collects the returned
 * entries and binds them to a list view once loading finishes. onCreate hides the search bar and
 * sends the request with type 1. onResponse checks return_code and retCode, turns each element of
 * "list" into a RegisteredDepartment and posts DepartmentListMirrorLoadedTask to the UI thread.
 * Failures are reported to the handler as message -1 or 1000 instead.
 */
package zj.health.nbyy.ui.registered;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zj.health.nbyy.R;
import zj.health.nbyy.adapter.RegisteredDepartmentAdapter;
import zj.health.nbyy.model.RegisteredDepartment;
import zj.health.nbyy.ui.AbsCommonActivity;
import zj.health.nbyy.ui.ActivityManager;

/**
 * 科室列表
 * 
 */
public class RegisteredDepartmentListMirror extends AbsCommonActivity {
	ListView listView;
	int pageIndex = 0;
	/**
	 * Filled by onResponse and read by the adapter in showList; entries are only appended, never
	 * cleared in this class.
	 */
	List departments = new ArrayList();

	// binds the loaded departments to the list view
	void showList() {
		listView = (ListView) findViewById(android.R.id.list);
		RegisteredDepartmentAdapter adapter = new RegisteredDepartmentAdapter(this, departments);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new DepartmentListMirrorItemClickListener(this));
	}

	@Override
	public final void onResponse(JSONObject response, int requestCode, int page,
			boolean lastPage) {
		try {
			// optInt yields 0 for a missing key, so a response without return_code passes this
			// check; a nonzero value sends message -1 and returns before the loaded task is
			// posted.
			if (response.optInt("return_code") != 0) {
				handler.sendEmptyMessage(-1);
				return;
			}

			JSONObject result = response.getJSONObject("return_params");
			int resultCode = result.optInt("retCode");
			// retCode 0 and 1 both count as success; any other value sends retInfo as message
			// 1000.
			if (resultCode != 0 && resultCode != 1) {
				Message msg = new Message();
				msg.what = 1000;
				msg.obj = result.optString("retInfo");
				handler.sendMessage(msg);
				return;
			}

			JSONArray array = result.getJSONArray("list");
			if (array != null && array.length() > 0) {
				for (int i = 0; i < array.length(); i++) {
					JSONObject item = array.getJSONObject(i);
					RegisteredDepartment dep = new RegisteredDepartment(item);
					departments.add(dep);
				}
			}
		} catch (JSONException e) {
			// A JSONException stops parsing midway, but entries already added stay in the list and
			// the loaded task below still runs.
			e.printStackTrace();
		}
		// Reached after success or a JSON error, never after either of the two early returns
		// above.
		runOnUiThread(new DepartmentListMirrorLoadedTask(this, lastPage));
	}

	@Override
	public final void applyTitle(TextView title) {
		title.setText("科室列表");
	}

	ProgressBar progressBar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ActivityManager.getInstance().addActivity(this);
		super.onCreate(savedInstanceState);

		setContentView(R.layout.common_list);
		LinearLayout search = (LinearLayout) this.findViewById(R.id.search);
		search.setVisibility(View.GONE);

		progressBar = (ProgressBar) findViewById(R.id.progressBar);
		JSONObject param = new JSONObject();
		try {
			param.put("type", 1);
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		sendRequest(5,
				"api.registered.department.list", param);
	}
	
	/**
	 * Target of the -1 and 1000 error messages sent from onResponse.
	 */
	private Handler handler = new DepartmentListMirrorHandler(this);
}
