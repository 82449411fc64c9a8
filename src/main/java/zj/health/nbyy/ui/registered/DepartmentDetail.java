/*
 * Loads one department's details and its registration schedule, then shows them. onCreate wires
 * the buttons and sends one request with the department id from the intent and a date window.
 * onResponse parses the reply into department and items, then passes control to the UI thread
 * through DepartmentDetailLoadedTask, where showDepartment fills the views. Error codes in the
 * reply go to the handler as message -1 or 9999. showDepartment reads department and timeList, so
 * it depends on onCreate having run and on a reply having been parsed.
 */
package zj.health.nbyy.ui.registered;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zj.health.nbyy.R;
import zj.health.nbyy.adapter.ScheduleAdapter;
import zj.health.nbyy.model.Department;
import zj.health.nbyy.model.RegisteredInfo;
import zj.health.nbyy.ui.AbsCommonActivity;
import zj.health.nbyy.ui.ActivityManager;
import zj.health.nbyy.util.DateUtil;
import zj.health.nbyy.util.ListViewUtil;

/**
 * 挂号科室详情页
 */
public class DepartmentDetail extends AbsCommonActivity {
	//科室
	Department department;	
	//科室名称
	TextView departmentNameView;
	//科室类型
	TextView typeView;
	//科室位置
	TextView locationView;
	//科室简介
	TextView introView;
	//查看全部
	TextView showAllView;
	//全部挂号时间
	ListView timeList;
	/**
	 * Schedule entries parsed from replies. Nothing here clears the list, so every reply appends
	 * to it, and showDepartment sorts it in place with ScheduleComparator before handing it to the
	 * adapter.
	 */
	List items = new ArrayList();
	int pageIndex = 0;
	Button nomoreButton;

	private Handler handler = new DepartmentDetailHandler(this);

	// 显示科室信息和挂号时间列表，数据加载完成后在界面线程调用
	void showDepartment() {
		departmentNameView = (TextView) findViewById(R.id.department_name);
		locationView = (TextView) findViewById(R.id.department_localtion);
		introView = (TextView) findViewById(R.id.department_introduction);
		typeView = (TextView) findViewById(R.id.department_type);
		departmentNameView.setText(department.name);
		locationView.setText(department.location);
		introView.setText(department.introduction);
		typeView.setText(department.type);
		Collections.sort(items, new ScheduleComparator(this));
		ScheduleAdapter adapter = new ScheduleAdapter(this, items);
		timeList.setAdapter(adapter);
		ListViewUtil.setListViewHeight(timeList);
		timeList.setOnItemClickListener(new DepartmentScheduleClickListener(this));
	}

	@Override
	public final void applyTitle(TextView titleView) {
		titleView.setText("预约挂号");
	}

	@Override
	public final void onResponse(JSONObject jsonObject, int cmd, int page,
			boolean lastPage) {
		
		// A non-zero return_code posts message -1, and the parsing below still goes on.
		if(jsonObject.optInt("return_code")!=0){
			handler.sendEmptyMessage(-1);
		}
		try {
			JSONObject return_params = jsonObject.getJSONObject("return_params");
			// A non-zero retCode posts message 9999 carrying retInfo, but parsing continues and
			// may still fill the screen.
			if (return_params.optInt("retCode") != 0) {
				Message msg = new Message();
				msg.what = 9999;
				msg.obj = return_params.optString("retInfo");
				handler.sendMessage(msg);
			} 
			
			// obj and list are read with getJSONObject and getJSONArray, so a reply missing either
			// one throws. The catch below only prints the error, so the UI task is never posted
			// and the views stay unfilled.
			JSONObject obj = return_params.getJSONObject("obj");
			department = new Department(obj);

			JSONArray list = return_params.getJSONArray("list");
			if (list != null && list.length() > 0) {
				for (int i = 0; i < list.length(); i++) {
					JSONObject r = list.getJSONObject(i);
					RegisteredInfo registeredInfo = new RegisteredInfo(r);
					items.add(registeredInfo);
				}
			}
			runOnUiThread(new DepartmentDetailLoadedTask(this));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ActivityManager.getInstance().addActivity(this);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.department_detail);
		nomoreButton = (Button) findViewById(R.id.nomorl);
		timeList = (ListView) findViewById(R.id.show_time_list);
		showAllView = (TextView) findViewById(R.id.show_all);
		showAllView.setOnClickListener(new DepartmentShowAllListener(this));
		nomoreButton.setOnClickListener(new DepartmentNoMoreListener(this));

		// The window starts yesterday and ends 14 days after today. If today is day 10 of a month,
		// begDate is day 9, and after adding 15, endDate is day 24. Calendar.add carries over
		// month ends.
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(new Date());
		calendar.add(Calendar.DAY_OF_MONTH, -1);
		// A missing id extra falls back to 0.
		int id = getIntent().getIntExtra("id", 0);
		String begDate = DateUtil.format(calendar.getTime(),"yyyy-MM-dd");
		
		calendar.add(Calendar.DAY_OF_MONTH, 15);
		String endDate = DateUtil.format(calendar.getTime(),"yyyy-MM-dd");
		
		JSONObject object = new JSONObject();
		try {
			object.put("id", id);
			object.put("begDate", begDate);
			object.put("endDate", endDate);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		sendRequest(5, "api.registered.department.list.search", object);
	}
}
