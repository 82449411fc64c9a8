/*
 * Lists the schedule slots that can be booked in one department. onCreate shows the department
 * name from the intent and sends "api.scheduling.date.list". The request carries the department
 * id, doctorId "0", and a date range taken from InformationActivity's static fields, which
 * RegisteredType fills. Pages arrive in onResponse, and each list item becomes a RegisteredInfo
 * appended to timeList, which the adapter from createAdapter displays. Errors go to
 * TimeListHandler as 9999 and empty pages as 100. Later pages tell the base class's handler to
 * update, and a TimeListUiUpdater runs on the UI thread. Item taps and the more button have
 * listeners that receive this activity.
 */
package zj.health.nbyy.ui.registered;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zj.health.nbyy.R;
import zj.health.nbyy.adapter.TimeListAdapter;
import zj.health.nbyy.model.RegisteredInfo;
import zj.health.nbyy.ui.AbsListActivity;
import zj.health.nbyy.ui.ActivityManager;
import zj.health.nbyy.ui.info.InformationActivity;

/**
 * 科室介绍列表
 * 
 * 
 */
public class ShowTimeList extends AbsListActivity {

	TextView departNameText, departNameDesc;
	Calendar calendar = Calendar.getInstance();
	int index = 0;
	JSONObject returnParams = new JSONObject();
	List timeList = new ArrayList();
	ListView listView;
	int pageIndex;
	Button moreButton;
	LinearLayout introLayout;

	String departmentId;

	// 绑定列表视图, mode 为 1 时先初始化列表
	void initListView(int mode) {
		listView = (ListView) findViewById(android.R.id.list);
		if (mode == 1) {
			initList(this, timeList, listView);
			bindList();
		}
		refreshList(timeList);
		listView.setOnItemClickListener(new TimeItemClickListener(this));
	}

	@Override
	protected void onCreate(Bundle state) {
		ActivityManager.getInstance().addActivity(this);
		super.onCreate(state);
		setContentView(R.layout.common_list);

		introLayout = (LinearLayout) findViewById(R.id.intro_desc);
		introLayout.setVisibility(View.VISIBLE);

		moreButton = (Button) findViewById(R.id.more);
		moreButton.setTag("1");
		departNameText = (TextView) findViewById(R.id.departName);

		departNameText.setText(this.getIntent().getStringExtra("departmentName"));
		departNameDesc = (TextView) findViewById(R.id.departNameDec);

		moreButton.setOnClickListener(new MoreClickListener(this));
		initTitleBar();

		// 搜索栏隐藏
		LinearLayout searchLayout = (LinearLayout) findViewById(R.id.search);
		searchLayout.setVisibility(View.GONE);

		JSONObject params = new JSONObject();

		try {
			// The id is kept in departmentId as well as sent, so it stays available after the
			// request.
			departmentId = this.getIntent().getStringExtra("id");
			params.put("departmentId", this.getIntent().getStringExtra("id"));
			params.put("doctorId", "0");
			calendar.add(Calendar.DAY_OF_MONTH, 14);
			params.put("begDate",
					InformationActivity.registDate);
			params.put("endDate",
					InformationActivity.registEndDate);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		sendRequest(5, "api.scheduling.date.list", params);
	}

	@Override
	public final void onResponse(JSONObject response, int requestCode, int page,
			boolean lastPage) {
		// pageIndex is recorded before parsing, so it holds the page number even when the reply
		// fails.
		pageIndex = page;
		try {
			// A missing return_params or list throws; the user is told of the error and the paging
			// updates below still run.
			returnParams = response.getJSONObject("return_params");
			int retCode = returnParams.optInt("retCode");
			// Both 0 and 1 count as success, and a missing retCode reads as 0. Any other code
			// sends 9999 with the server's text and returns early. That early return skips the
			// load-more and UI updates below, unlike the exception path.
			if (retCode != 0 && retCode != 1) {
				Message msg = new Message();
				msg.what = 9999;
				msg.obj = returnParams.optString("retInfo");
				handler.sendMessage(msg);
				return;
			}
			JSONArray list = returnParams.getJSONArray("list");
			if (list != null && list.length() > 0) {
				for (int i = 0; i < list.length(); i++) {
					JSONObject item = list.getJSONObject(i);
					RegisteredInfo info = new RegisteredInfo(item);
					// Each page is appended to timeList; nothing in this class clears it, so rows
					// from several pages add up.
					this.timeList.add(info);
				}
			} else {
				Message msg = new Message();
				msg.what = 100;
				// An empty page is reported with 100, but paging still continues below.
				handler.sendMessage(msg);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			handler.sendEmptyMessage(9999);
		}

		// Load-more stays on until the last page.
		setLoadMore(!lastPage);
		// 如果更新多页数据,那么进行更新
		if (page > 1) {
			// 提示listview更新
			Message msg = new Message();
			msg.what = 1;
			// super.handler is AbsListActivity's handler. The private handler field in this class
			// hides it, so super is needed to reach the base class's update handling.
			super.handler.sendMessage(msg);
		}

		runOnUiThread(new TimeListUiUpdater(this, lastPage));

	}

	/**
	 * Messages 9999, with or without retInfo text in obj, and 100 arrive here.
	 */
	private Handler handler = new TimeListHandler(this);

	@Override
	protected final BaseAdapter createAdapter() {
		// The adapter wraps the same timeList instance that onResponse appends to.
		return new TimeListAdapter(this, timeList);

	}

	@Override
	protected final void onRefresh() {
		// The base class refresh runs first, then the text views are updated on the UI thread.
		super.onRefresh();
		// 更新文字界面
		runOnUiThread(new TimeListRefreshRunnable(this));

	}

	@Override
	public final void applyTitle(TextView textTitle) {
		textTitle.setText("科室介绍");
	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}

}
