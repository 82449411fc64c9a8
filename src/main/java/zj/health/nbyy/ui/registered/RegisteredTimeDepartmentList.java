/*
 * Lists departments of a given type from a start date, 20 per page, with a search box that swaps
 * in unpaged results. onCreate takes the first ten characters of the intent's "id" as beg_date and
 * sends page 1 with an empty key. onResponse checks retCode, appends DepartmentItem entries,
 * updates load-more, messages the base class's handler for later pages and posts the loaded task.
 * handleResponse replaces the list with search results; showSearchResult then turns paging off.
 * Error messages go to this class's private handler, while message 1 goes to the base class's
 * handler.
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
 * 级别：科室->医生
 * 
 */
public class RegisteredTimeDepartmentList extends AbsListActivity {
	public static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
	ListView listView;
	int pageNo;
	String begDate;
	EditText searchInput;
	private Button searchButton;
	ProgressBar progressBar;
	Calendar cal = Calendar.getInstance();

	// on the first page the paging list is set up before binding the departments
	void showList(int page) {
		listView = (ListView) findViewById(android.R.id.list);
		// The paging setup with initList and bindList runs only for the first page; later pages
		// just refresh the same list.
		if (page == 1) {
			initList(this, departments, listView);
			bindList();
		}
		refreshList(departments);
		listView.setOnItemClickListener(new TimeDepartmentListItemClickListener(this));
	}

	// search results are shown without paging
	void showSearchResult() {
		// While paging is active, it is switched off and message 1 is sent to the list's handler
		// before the search results replace the list.
		if (isLoadMore()) {
			setLoadMore(false);
			Message msg = new Message();
			msg.what = 1;
			super.handler.sendMessage(msg);
		}
		listView = (ListView) findViewById(android.R.id.list);
		// Removes any scroll listener from the list view before the search adapter is set.
		listView.setOnScrollListener(null);
		// A new adapter over the same departments list replaces the one from createAdapter.
		DepartmentListAdapter adapter = new DepartmentListAdapter(this, departments);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new TimeDepartmentSearchItemClickListener(this));
	}
	
	@Override
	public final void onResponse(JSONObject response, int requestCode, int page,
			boolean lastPage) {
		pageNo = page;
		try {
			JSONObject result = response.getJSONObject("return_params");
			int resultCode = result.optInt("retCode");
			// retCode 0 and 1 both count as success. Otherwise retInfo goes to the handler as
			// message 9999, and the return skips setLoadMore, the list's handler and the loaded task.
			if (resultCode != 0 && resultCode != 1) {
				Message msg = new Message();
				msg.what = 9999;
				msg.obj = result.optString("retInfo");
				handler.sendMessage(msg);
				return;
			}

			// Paged entries are only appended; the list is cleared only by handleResponse.
			JSONArray array = result.getJSONArray("list");
			if (array != null && array.length() > 0) {
				for (int i = 0; i < array.length(); i++) {
					JSONObject item = array.getJSONObject(i);
					DepartmentItem dd = new DepartmentItem(item);
					departments.add(dd);
				}
			}
		} catch (JSONException e) {
			// After a JSON error the method still goes on to setLoadMore, the page check and the
			// loaded task.
			e.printStackTrace();
		}

		// E.g. page 1 of several gives lastPage false and setLoadMore(true); the last page turns
		// paging off.
		setLoadMore(!lastPage);

		// Message 1 goes to the list's handler only for pages after the first.
		if (page > 1) {
			Message msg = new Message();
			msg.what = 1;
			super.handler.sendMessage(msg);
		}
		runOnUiThread(new TimeDepartmentListLoadedTask(this, lastPage));
	}
	
	/**
	 * Shared by the paged and search paths and by every adapter built in this class.
	 */
	List departments = new ArrayList();
	
	@Override
	public final void handleResponse(JSONObject response, int requestCode) {
		// Search results replace the paged list; requestCode is not read.
		departments.clear();
		try {
			JSONObject result = response.getJSONObject("return_params");
			JSONArray array = result.getJSONArray("list");
			if (array != null && array.length() > 0) {
				for (int i = 0; i < array.length(); i++) {
					JSONObject item = array.getJSONObject(i);
					DepartmentItem dd = new DepartmentItem(item);
					departments.add(dd);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		runOnUiThread(new TimeDepartmentSearchLoadedTask(this));
	}

	@Override
	public final void applyTitle(TextView title) {
		title.setText("科室列表");
	}

	@Override
	protected final BaseAdapter createAdapter() {
		return new DepartmentListAdapter(this, departments);
	}

	@Override
	protected final void onLoadMore() {
		super.onLoadMore();
		// The base class's onLoadMore runs before the load-more task is posted.
		runOnUiThread(new TimeDepartmentListLoadMoreTask(this));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ActivityManager.getInstance().addActivity(this);
		super.onCreate(savedInstanceState);

		setContentView(R.layout.common_list);
		initTitleBar();
		searchInput = (EditText) findViewById(android.R.id.edit);
		searchButton = (Button) findViewById(R.id.searchButton);
		// Read once here and used both by the search listener and as the request's "type".
		final int type = getIntent().getIntExtra("type", 0);

		searchButton.setOnClickListener(new TimeDepartmentSearchClickListener(this, type));
		progressBar = (ProgressBar) findViewById(R.id.progressBar);
		// Keeps the first ten characters, e.g. a "yyyy-MM-dd HH:mm" string becomes its
		// "yyyy-MM-dd" part; a shorter string throws StringIndexOutOfBoundsException, and a
		// missing extra throws NullPointerException.
		begDate = this.getIntent().getStringExtra("id").substring(0, 10);
		JSONObject param = new JSONObject();
		try {
			param.put("type", getIntent().getIntExtra("type", 0));
			param.put("beg_date", begDate);
			// Paging starts at page 1, which is the page that triggers the paging setup in
			// showList.
			param.put("page_no", 1);
			param.put("page_size", 20);
			param.put("key", "");
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		sendRequest(99, "api.dept.list.by.type", param);
	}
	
	/**
	 * This private field hides the base class's handler, so a plain handler here means this one
	 * and super.handler means the base class's.
	 */
	private Handler handler = new TimeDepartmentListHandler(this);
}
