/*
 * Fetches one department and its scheduling dates and shows them. onCreate sends
 * api.scheduling.list with the department id taken from the intent as a string. handleResponse
 * parses the reply into department and items and passes control to the UI thread through
 * SelectDateLoadedTask, where showDepartment fills the views and attaches the show-all and
 * item-click listeners.
 */
package zj.health.nbyy.ui.registered;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zj.health.nbyy.R;
import zj.health.nbyy.adapter.ScheduleDateAdapter;
import zj.health.nbyy.model.Department;
import zj.health.nbyy.model.RegisteredInfo;
import zj.health.nbyy.ui.AbsCommonActivity;
import zj.health.nbyy.ui.ActivityManager;
import zj.health.nbyy.util.ListViewUtil;

/**
 * 科室预约时间
 */
public class DepartmentSelectDateActivity extends AbsCommonActivity {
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
	 * Entries appended by each reply. Nothing here clears the list.
	 */
	List items = new ArrayList();
	int index = 0;

	// 显示科室信息和预约时间列表，数据加载完成后在界面线程调用
	void showDepartment() {
		departmentNameView = (TextView) findViewById(R.id.department_name);
		locationView = (TextView) findViewById(R.id.department_localtion);
		introView = (TextView) findViewById(R.id.department_introduction);
		typeView = (TextView) findViewById(R.id.department_type);
		showAllView = (TextView) findViewById(R.id.show_all);
		departmentNameView.setText(department.name);
		locationView.setText(department.location);
		introView.setText(department.introduction);
		typeView.setText(department.type);
		// The show-all listener is attached only here, so a click on that view does nothing until
		// a reply has been parsed and shown.
		showAllView.setOnClickListener(new SelectDateShowAllListener(this));
		ScheduleDateAdapter adapter = new ScheduleDateAdapter(this, items);
		timeList.setAdapter(adapter);
		ListViewUtil.setListViewHeight(timeList);
		timeList.setOnItemClickListener(new SelectDateItemClickListener(this));
	}

	@Override
	public final void applyTitle(TextView titleView) {
		titleView.setText("预约挂号");
	}
	
	private static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

	@Override
	public final void handleResponse(JSONObject jsonObject, int cmd) {
		try {
			JSONObject return_params = jsonObject.getJSONObject("return_params");
			
			// obj is required. If it is missing, getJSONObject throws, the catch only prints the
			// error, and no UI task is posted.
			JSONObject obj = return_params.getJSONObject("obj");
			department = new Department(obj);
			// list is optional. optJSONArray returns null when it is absent, and the loop
			// condition then adds nothing, so the department still shows, with an empty list.
			JSONArray list = return_params.optJSONArray("list");
			for (int i = 0; list != null && i < list.length(); i++)
				items.add(new RegisteredInfo(list.getJSONObject(i)));
			
			runOnUiThread(new SelectDateLoadedTask(this));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ActivityManager.getInstance().addActivity(this);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.department_select_date);
		timeList = (ListView) findViewById(R.id.show_time_list);

		String departmentId = getIntent().getStringExtra("id");
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("departmentId", departmentId);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		request("api.scheduling.list", jsonObject);
	}
}
