/*
 * Runs a paged keyword search within one first-aid class. classId and keyword come from the "id"
 * and "keywords" extras. searchFirstAid resets paging, clears results and resets adapterState,
 * then calls requestList for "api.firstaid.search_firstaid". onPageLoaded appends each parsed page
 * to results and posts SearchResultUpdateRunnable with the more flag. If the page is empty or bad,
 * it posts SearchResultErrorRunnable instead. showResults rebuilds the footer and binds one
 * adapter, which is kept in a field across pages.
 */
package zj.health.nbyy.ui.firstaid;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import zj.health.nbyy.R;
import zj.health.nbyy.adapter.ClassListAdapter;
import zj.health.nbyy.model.IdNameItem;
import zj.health.nbyy.ui.AbsSearchActivity;
import zj.health.nbyy.ui.ActivityManager;

/**
 * 详细搜索急救之结果列表页面
 */
public class FirstAidSearchActivity extends AbsSearchActivity {
	ListView listView;
	View footerView;
	String keyword;
	List results = new ArrayList();
	int adapterState = 0;
	ClassListAdapter adapter;
	
	private EditText searchInput;
	private int classId;

	// Rebuilds the footer (only when more results exist) and binds the results.
	static void showResults(FirstAidSearchActivity activity, boolean more) {
		// Removing any earlier footer before adding one keeps at most one footer on the list.
		activity.listView = (ListView) activity.findViewById(android.R.id.list);
		if (activity.footerView != null) {
			activity.listView.removeFooterView(activity.footerView);
			activity.footerView = null;
		}
		if (more) {
			// The footer is inflated from common_hospital_list_item and added only when more
			// results exist; tapping it goes to SearchFooterClickListener.
			activity.footerView = LayoutInflater.from(activity.getBaseContext())
					.inflate(R.layout.common_hospital_list_item, activity.listView, false);
			activity.footerView.setOnClickListener(new SearchFooterClickListener(activity));
			activity.listView.addFooterView(activity.footerView);
		} else {
			activity.footerView = null;
		}
		// The adapter is created once over results and reused, so later notifyDataSetChanged calls
		// reach the adapter the list already holds.
		if (activity.adapter == null)
			activity.adapter = new ClassListAdapter(activity, activity.results);
		ClassListAdapter adapter = activity.adapter;
		// The adapter is set on the list only on the first call of a search; later pages notify it.
		if (activity.adapterState == 0) {
			activity.listView.setAdapter(adapter);
			activity.adapterState++;
		} else {
			adapter.notifyDataSetChanged();
		}
		activity.listView.setOnItemClickListener(new SearchResultItemClickListener(activity));
	}

	private void searchFirstAid() {
		try {
			if(keyword != null) {
				resetPaging();
				results.clear();
				// Notifying right after the clear empties the visible list at once. Resetting
				// adapterState to 0 makes the next showResults set the adapter on the list again.
				if (adapter != null)
					adapter.notifyDataSetChanged();
				adapterState = 0;
				JSONObject params = new JSONObject();
				// classId defaults to 0 when the intent has no "id".
				params.put("classId", classId);
				params.put("keyword", keyword);
				requestList("api.firstaid.search_firstaid", params);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	
	@Override
	public final void applyTitle(TextView titleTextView) {
		// The title uses the intent's "keywords" extra, so it does not change when onSearch runs
		// with a new keyword.
		titleTextView.setText("查找关于“" + getIntent().getStringExtra("keywords") + "”的相关急救");
	}

	@Override
	public final void onSearch(String keyword) {
		this.keyword = keyword;
		searchFirstAid();
	}

	@Override
	public final void onPageLoaded(JSONObject json, int requestCode, int page, boolean more) {
		try {
			JSONArray list = json.optJSONArray("firstaidList");
			int length = list.length();
			// A search with no matches returns an empty page, which ends in the error runnable
			// rather than an empty list.
			if (length == 0) throw new IllegalArgumentException("empty first aid list");
			List itemList = new ArrayList();
			for (int i = 0; i < length; ++i) {
				JSONObject entry = (JSONObject) list.get(i);
				IdNameItem item = new IdNameItem();
				item.id = entry.getInt("id");
				item.name = entry.getString("title");
				itemList.add(item);
			}
			// A page is appended only after all its entries parse, so a bad entry adds nothing
			// from that page.
			results.addAll(itemList);
			runOnUiThread(new SearchResultUpdateRunnable(this, more));
		} catch (Exception e) {
			e.printStackTrace();
			runOnUiThread(new SearchResultErrorRunnable(this));
		}
	}

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ActivityManager.getInstance().addActivity(this);	
		super.onCreate(savedInstanceState);
		setContentView(R.layout.common_list);
		
		Intent intent = getIntent();
		classId = intent.getIntExtra("id", 0);
		keyword = intent.getStringExtra("keywords");
		searchInput = (EditText) findViewById(android.R.id.edit);
		// The search box is filled with the incoming keyword before the first search runs.
		searchInput.setText(keyword);
		searchFirstAid();
		bindViews();
		initTitleBar();
	}
}
