/*
 * Lists departments of one type page by page, with a search that replaces the list. onCreate sends
 * the first page request with cmd 99. onResponse appends each page to departments, updates the
 * load-more state and passes control to the UI thread through DepartmentPageLoadedTask, while
 * showDepartments binds the paged list. handleResponse instead clears departments, refills it and
 * goes through DepartmentListLoadedTask, and showSearchResults shows the list without paging.
 * departments is shared by both paths and by createAdapter, so each reply changes what either
 * adapter shows.
 */
package zj.health.nbyy.ui.registered;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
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
import zj.health.nbyy.adapter.DepartmentListAdapter;
import zj.health.nbyy.model.DepartmentItem;
import zj.health.nbyy.ui.AbsListActivity;
import zj.health.nbyy.ui.ActivityManager;

/**
 * 科室列表
 */
public class RegisteredDepartmentList extends AbsListActivity {
	ListView listView;
	EditText searchEdit;
	private Button searchButton;
	ProgressBar progressBar;
	Calendar calendar = Calendar.getInstance();
	int pageIndex = 0;
	int page;
	List departments = new ArrayList();

	private Handler handler = new DepartmentListHandler(this);

	// 显示科室列表，mode 为 1 时先初始化分页列表
	void showDepartments(int mode) {
		listView = (ListView) findViewById(android.R.id.list);
		if (mode == 1) {
			// Mode 1 sets up the paged list over departments and binds it. Other modes only
			// refresh it with the current contents.
			initList(this, departments, listView);
			bindList();
		}
		refreshList(departments);
		listView.setOnItemClickListener(new DepartmentItemClickListener(this));
	}

	// 显示不分页的科室列表
	void showSearchResults() {
		// If load-more is still on, it is switched off and message 1 goes to the base class's
		// handler. The scroll listener is then removed and a fresh adapter is bound to
		// departments.
		if (isLoadMore()) {
			setLoadMore(false);
			Message msg = new Message();
			msg.what = 1;
			super.handler.sendMessage(msg);
		}
		listView = (ListView) findViewById(android.R.id.list);
		listView.setOnScrollListener(null);
		DepartmentListAdapter adapter = new DepartmentListAdapter(this, departments);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new SearchResultItemClickListener(this));
	}

	@Override
	public final void applyTitle(TextView titleView) {
		titleView.setText("科室列表");
	}

	@Override
	public final void handleResponse(JSONObject jsonObject, int cmd) {
		// Clearing first makes each search reply replace the list instead of appending to it. A
		// parse error leaves the list empty or partly filled, and the UI task still runs.
		departments.clear();

		try {
			JSONObject return_params = jsonObject.getJSONObject("return_params");
			JSONArray list = return_params.getJSONArray("list");
			if (list != null && list.length() > 0) {
				for (int i = 0; i < list.length(); i++) {
					JSONObject r = list.getJSONObject(i);
					DepartmentItem department = new DepartmentItem(r);
					departments.add(department);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		runOnUiThread(new DepartmentListLoadedTask(this));
	}

	@Override
	public final void onResponse(JSONObject jsonObject, int cmd, int pageIndex,
			boolean lastPage) {

		// page keeps the index of the last page received.
		page = pageIndex;
		try {
			JSONObject return_params = jsonObject.getJSONObject("return_params");

			int ret_code = return_params.optInt("retCode");
			if (ret_code == 0 || ret_code == 1) {
				JSONArray list = return_params.getJSONArray("list");
				if (list != null && list.length() > 0) {
					for (int i = 0; i < list.length(); i++) {
						JSONObject r = list.getJSONObject(i);
						DepartmentItem department = new DepartmentItem(r);
						departments.add(department);
					}
				} else {
					// An empty page, even a later one, posts message 100 with 暂无数据 and closes the
					// screen.
					Message msg = new Message();
					msg.what = 100;
					msg.obj = "暂无数据";
					handler.sendMessage(msg);
					finish();
					return;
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
		}

		// More pages are expected unless this is the last page.
		setLoadMore(!lastPage);

		// Message 1 goes to the list's handler only for pages after the first.
		if (pageIndex > 1) {
			Message msg = new Message();
			msg.what = 1;
			super.handler.sendMessage(msg);
		}
		runOnUiThread(new DepartmentPageLoadedTask(this, lastPage));
	}

	@Override
	protected final BaseAdapter createAdapter() {
		return new DepartmentListAdapter(this, departments);
	}

	@Override
	protected final void onLoadMore() {
		super.onLoadMore();
		runOnUiThread(new DepartmentLoadMoreTask(this));
	}

	public static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ActivityManager.getInstance().addActivity(this);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.common_list);
		initTitleBar();

		int type = getIntent().getIntExtra("type", 0);

		searchEdit = (EditText) findViewById(android.R.id.edit);
		searchButton = (Button) findViewById(R.id.searchButton);
		searchButton.setOnClickListener(new DepartmentSearchListener(this, type));
		progressBar = (ProgressBar) findViewById(R.id.progressBar);
		// 获取科室列表
		JSONObject jsonObject = new JSONObject();
		// The first request asks for page 1 with 20 departments per page, an empty key and begin
		// date, and the type from the intent, which is 0 when absent. The same type is handed to
		// the search listener.
		try {
			jsonObject.put("type", type);
			jsonObject.put("page_no", 1);
			jsonObject.put("beg_date", "");
			jsonObject.put("page_size", 20);
			jsonObject.put("key", "");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		sendRequest(99, "api.dept.list.by.type", jsonObject);
	}

	@Override
	protected void onRestart() {
		super.onRestart();

	}

}
