/*
 * Lists a doctor's bookable time slots. onCreate requests api.scheduling.date.list for the doctor
 * id from the intent, using the date range held in InformationActivity's static registDate and
 * registEndDate. onResponse appends each entry to slots and passes control to the UI thread
 * through ShowTimeLoadedTask, and showTimes binds slots to the list view. Failures go to the
 * handler as message 9999.
 */
package zj.health.nbyy.ui.registered;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zj.health.nbyy.R;
import zj.health.nbyy.adapter.ScheduleAdapter;
import zj.health.nbyy.model.RegisteredInfo;
import zj.health.nbyy.ui.AbsCommonActivity;
import zj.health.nbyy.ui.ActivityManager;
import zj.health.nbyy.ui.info.InformationActivity;

/**
 * 医生坐诊时间，可约时间
 */
public class DoctorShowTimeList extends AbsCommonActivity {
	// 可预约时间
	ListView listView;
	String doctorId;
	Calendar calendar = Calendar.getInstance();
	/**
	 * Counts how many times an adapter has been attached. It only ever goes from 0 to 1.
	 */
	int initCount = 0;
	/**
	 * Shared with the attached adapter and appended by every reply. Nothing here clears it, so
	 * later pages add to what is already shown.
	 */
	List slots = new ArrayList();

	private Handler handler = new ShowTimeHandler(this);

	// 显示可预约时间列表，数据加载完成后在界面线程调用
	void showTimes() {
		listView = (ListView) findViewById(android.R.id.list);
		ScheduleAdapter adapter = new ScheduleAdapter(this, slots);
		// Only the first call attaches an adapter. Later calls notify the attached one.
		if (initCount == 0) {
			listView.setAdapter(adapter);
			initCount++;
		} else {
			((BaseAdapter) listView.getAdapter()).notifyDataSetChanged();
		}
		listView.setOnItemClickListener(new ShowTimeItemClickListener(this));
	}

	@Override
	public final void applyTitle(TextView titleView) {
		titleView.setText("可预约时间段");
	}

	@Override
	public final void onResponse(JSONObject jsonObject, int cmd, int pageIndex, boolean lastPage) {
		try {
			JSONObject return_params = jsonObject.getJSONObject("return_params");

			int ret_code = return_params.optInt("retCode");
			// Both 0 and 1 count as success. Any other code posts 9999 with retInfo and returns
			// before the UI task.
			if (ret_code == 0 || ret_code == 1) {
				JSONArray list = return_params.getJSONArray("list");
				if (list != null && list.length() > 0) {
					for (int i = 0, size = list.length(); i < size; i++) {
						JSONObject o = list.getJSONObject(i);
						RegisteredInfo registeredInfo = new RegisteredInfo(o);
						slots.add(registeredInfo);
					}
				}
			} else {
				Message msg = new Message();
				msg.what = 9999;
				msg.obj = return_params.optString("retInfo");
				handler.sendMessage(msg);
				return;
			}
		} catch (JSONException e) {
			e.printStackTrace();
			// A parse error posts 9999 with no text, but control still reaches the UI task below,
			// so whatever slots holds is shown.
			handler.sendEmptyMessage(9999);
		}
		runOnUiThread(new ShowTimeLoadedTask(this, lastPage));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ActivityManager.getInstance().addActivity(this);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.common_list);
		JSONObject jsonObject = new JSONObject();
		try {
			doctorId = getIntent().getStringExtra("id");
			jsonObject.put("doctorId", getIntent().getStringExtra("id"));
			calendar.add(Calendar.DATE, 14);
			jsonObject.put("begDate", InformationActivity.registDate);
			jsonObject.put("endDate", InformationActivity.registEndDate);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		sendRequest(5, "api.scheduling.date.list", jsonObject);
	}

}
