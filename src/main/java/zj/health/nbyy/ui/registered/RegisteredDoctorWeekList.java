/*
 * Lists doctors for the date range held in InformationActivity's static fields, with paging and a
 * search box. onCreate wires the search button and sends the first request. onResponse clears the
 * list for the first request code and appends for later pages, then updates load-more and posts a
 * loaded task. handleResponse takes search results and always replaces the list. Both paths fill
 * the same doctors list, which createAdapter and the adapters in showList and showSearchResult
 * read.
 */
package zj.health.nbyy.ui.registered;

import android.os.Bundle;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zj.health.nbyy.R;
import zj.health.nbyy.adapter.DoctorPageAdapter;
import zj.health.nbyy.adapter.DoctorWeekAdapter;
import zj.health.nbyy.model.Doctor;
import zj.health.nbyy.ui.AbsListActivity;
import zj.health.nbyy.ui.ActivityManager;

/**
 * 级别：科室->医生
 * 
 */
public class RegisteredDoctorWeekList extends AbsListActivity {
	EditText searchInput;
	private Button searchButton;
	ListView listView;
	int pageNo;
	int pageIndex = 0;
	String intentId;
	Calendar cal = Calendar.getInstance();

	// on the first page the paging list is set up before binding the doctors
	void showList(int page) {
		listView = (ListView) findViewById(android.R.id.list);
		// initList and bindList run only for page 1, so the paging setup happens once per fresh
		// load; later pages only refresh.
		if (page == 1) {
			initList(this, doctors, listView);
			bindList();
		}
		// Each call also replaces the list view's adapter with a new DoctorWeekAdapter over the
		// same doctors list.
		refreshList(doctors);
		DoctorWeekAdapter adapter = new DoctorWeekAdapter(this, doctors);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new DoctorWeekListItemClickListener(this));
	}

	/**
	 * Binds search results without any paging setup and uses a search-specific item click
	 * listener.
	 */
	void showSearchResult() {
		listView = (ListView) findViewById(android.R.id.list);
		DoctorWeekAdapter adapter = new DoctorWeekAdapter(this, doctors);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new DoctorWeekSearchItemClickListener(this));
	}

	@Override
	public final void onResponse(JSONObject response, int requestCode, int page,
			boolean lastPage) {
		// Keeps the page number of the latest paged response.
		pageNo = page;
		// The first page (DEFAULT_CODE) replaces the list. Any later page appends to it.
		if(requestCode == DEFAULT_CODE){
			doctors.clear();
		}
		try {
			JSONObject result = response.getJSONObject("return_params");
			JSONArray array = result.getJSONArray("list");
			if (array != null && array.length() > 0) {
				for (int i = 0; i < array.length(); i++) {
					JSONObject item = array.getJSONObject(i);
					Doctor dd = new Doctor(item);
					doctors.add(dd);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Load-more stays on while lastPage is false, e.g. page 2 of 3 gives setLoadMore(true).
		setLoadMore(!lastPage);
		runOnUiThread(new DoctorWeekListLoadedTask(this, lastPage));
	}
	
	@Override
	public final void handleResponse(JSONObject response, int requestCode) {
		// Search results always replace the list; requestCode is not read.
		doctors.clear();
		try {
			JSONObject result = response.getJSONObject("return_params");
			JSONArray array = result.getJSONArray("list");
			if (array != null && array.length() > 0) {
				for (int i = 0; i < array.length(); i++) {
					JSONObject item = array.getJSONObject(i);
					Doctor dd = new Doctor(item);
					doctors.add(dd);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		runOnUiThread(new DoctorWeekSearchLoadedTask(this));
	}

	@Override
	public final void applyTitle(TextView title) {
		title.setText("医生列表");
	}
	/**
	 * Shared by both response paths and all adapters; its contents change in place.
	 */
	List doctors = new ArrayList();
	@Override
	protected final BaseAdapter createAdapter() {
		return new DoctorPageAdapter(this, doctors);
	}

	@Override
	protected final void onLoadMore() {
		super.onLoadMore();
		// The base class's onLoadMore runs before the load-more task is posted.
		runOnUiThread(new DoctorWeekListLoadMoreTask(this));
	}
	
	@Override protected void onRestart() { 
		super.onRestart(); 
	} 

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ActivityManager.getInstance().addActivity(this);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.common_list);
		searchInput = (EditText) findViewById(android.R.id.edit);
		searchButton = (Button) findViewById(R.id.searchButton);
		// The search listener is attached before initTitleBar runs.
		searchButton.setOnClickListener(new DoctorWeekSearchClickListener(this));
		initTitleBar();
		JSONObject param = new JSONObject();
		try {
			// intentId is kept from the intent, while the request itself sends doctorId "0".
			intentId = this.getIntent().getStringExtra("id");
			cal.add(Calendar.DATE, 14);
			// The date range comes from static fields on InformationActivity, which must be set
			// before this screen opens.
			param.put("begDate", zj.health.nbyy.ui.info.InformationActivity.registDate);
			param.put("endDate", zj.health.nbyy.ui.info.InformationActivity.registEndDate);
			param.put("doctorId", "0");
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		sendRequest(
				5,
				"api.doctor.list", param);
	}
}
