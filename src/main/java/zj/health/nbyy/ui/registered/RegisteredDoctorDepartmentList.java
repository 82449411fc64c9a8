/*
 * Loads one doctor's scheduling entries for the date range held in InformationActivity's static
 * registDate and registEndDate fields and shows them in a paged list. onCreate reads the doctor id
 * from the intent's "id" extra and sends the request. onResponse records the page, appends
 * DoctorScheduling entries to items, keeps more loading enabled until the last page, and posts a
 * loaded task to the UI thread. onLoadMore posts a load-more task after the base class has run.
 * showList attaches an adapter only once, so items must stay the same list object for later
 * notifications to show new pages.
 */
package zj.health.nbyy.ui.registered;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zj.health.nbyy.R;
import zj.health.nbyy.adapter.DoctorSchedulingAdapter;
import zj.health.nbyy.model.DoctorScheduling;
import zj.health.nbyy.ui.AbsListActivity;
import zj.health.nbyy.ui.ActivityManager;

/**
 * 医生排班列表
 * 
 */
public class RegisteredDoctorDepartmentList extends AbsListActivity {
	ListView listView;
	int pageNo;
	String doctorId;
	public static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
	ProgressBar progressBar;
	Calendar cal = Calendar.getInstance();

	// sets the adapter on the first load, afterwards only notifies a change
	void showList() {
		listView = (ListView) findViewById(android.R.id.list);
		DoctorSchedulingAdapter adapter = new DoctorSchedulingAdapter(this, items);
		// Only the first call attaches an adapter to the list view; later calls notify that one.
		// adapterInitFlag is never reset in this class.
		if (adapterInitFlag == 0) {
			listView.setAdapter(adapter);
			adapterInitFlag++;
		} else {
			((BaseAdapter) listView.getAdapter()).notifyDataSetChanged();
		}
		listView.setOnItemClickListener(new DoctorDepartmentListItemClickListener(this));
	}

	@Override
	public final void onResponse(JSONObject response, int requestCode, int page,
			boolean lastPage) {
		// Keeps the page number of the latest response.
		pageNo = page;
		try {
			// No return_code check here; a missing return_params or list throws JSONException and
			// ends up in the catch below.
			JSONObject result = response.getJSONObject("return_params");
			int resultCode = result.optInt("retCode");
			// Any retCode other than 0 or 1 sends retInfo as message 9999 and returns, skipping
			// setLoadMore and the loaded task.
			if (resultCode != 0 && resultCode != 1) {
				Message msg = new Message();
				msg.what = 9999;
				msg.obj = result.optString("retInfo");
				handler.sendMessage(msg);
				return;
			}

			JSONArray array = result.getJSONArray("list");
			if (array != null && array.length() > 0) {
				for (int i = 0; i < array.length(); i++) {
					JSONObject item = array.getJSONObject(i);
					DoctorScheduling dd = new DoctorScheduling(item);
					items.add(dd);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
			// Unlike a bad retCode, a JSON error sends an empty 9999 and then continues, so
			// setLoadMore and the loaded task still run.
			handler.sendEmptyMessage(9999);
		}
		// Enables further loading while the server says more pages exist, e.g. lastPage false
		// gives setLoadMore(true).
		setLoadMore(!lastPage);
		runOnUiThread(new DoctorDepartmentListLoadedTask(this, lastPage));
	}

	@Override
	public final void applyTitle(TextView title) {
		title.setText("科室列表");
	}

	@Override
	protected final BaseAdapter createAdapter() {
		// Built over the same items list that onResponse appends to.
		return new DoctorSchedulingAdapter(this, items);
	}
	/**
	 * Pages accumulate here; nothing in this class clears it.
	 */
	List items = new ArrayList();
	int adapterInitFlag = 0;
	@Override
	protected final void onLoadMore() {
		super.onLoadMore();
		// The base class's onLoadMore runs first, then the load-more task is posted to the UI
		// thread.
		runOnUiThread(new DoctorDepartmentListLoadMoreTask(this));
	}
	
	@Override protected void onRestart() { 
		super.onRestart(); 
	} 

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ActivityManager.getInstance().addActivity(this);
		super.onCreate(savedInstanceState);

		setContentView(R.layout.common_list);
		initTitleBar();
		LinearLayout search = (LinearLayout) this.findViewById(R.id.search);
		search.setVisibility(View.GONE);

		progressBar = (ProgressBar) findViewById(R.id.progressBar);
		JSONObject param = new JSONObject();
		// Stored for later use and also sent as doctorId in the request.
		doctorId = this.getIntent().getStringExtra("id");
		try {
			param.put("doctorId", this.getIntent().getStringExtra("id"));
			cal.add(Calendar.DATE, 14);
			// The date range comes from static fields on InformationActivity, so they must already
			// be set when this screen is created.
			param.put("begDate", zj.health.nbyy.ui.info.InformationActivity.registDate);
			param.put("endDate", zj.health.nbyy.ui.info.InformationActivity.registEndDate);
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		sendRequest(5,
				"api.doctor.scheduling.list", param);
	}

	private Handler handler = new DoctorDepartmentListHandler(this);
}
