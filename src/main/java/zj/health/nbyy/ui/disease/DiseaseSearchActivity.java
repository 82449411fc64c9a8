/*
 * Runs a paged disease keyword search. The keyword comes first from the "keywords" intent extra
 * and later from onSearch. adapterSet restarts paging, empties the results and sends requestList.
 * Each page reaches onPageLoaded, which parses it into diseaseList and posts appendResults to the
 * UI thread; a missing or empty page posts ShowSearchErrorRunnable instead. adapterSetCount ties
 * these together: adapterSet zeroes it, so the next appendResults attaches the adapter again.
 */
package zj.health.nbyy.ui.disease;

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

public class DiseaseSearchActivity extends AbsSearchActivity {

	/**
	 * The keyword of the current search; while null, adapterSet sends nothing.
	 */
	String keyword;

	private EditText searchInput;	
	ListView listView;
	View footerView;
	List<IdNameItem> diseaseList = new ArrayList<IdNameItem>();
	int adapterSetCount = 0;
	ClassListAdapter adapter;

	/**
	 * Replaces the footer to match hasMore, creates the adapter once, and attaches or only
	 * notifies it depending on adapterSetCount.
	 */
	static void appendResults(DiseaseSearchActivity activity, boolean showFooter) {
		activity.listView = (ListView) activity.findViewById(android.R.id.list);
		if (activity.footerView != null) {
			activity.listView.removeFooterView(activity.footerView);
			activity.footerView = null;
		}
		if (showFooter) {
			activity.footerView = LayoutInflater.from(activity.getBaseContext())
					.inflate(R.layout.common_hospital_list_item, activity.listView, false);
			activity.footerView.setOnClickListener(new SearchFooterClickListener(activity));
			activity.listView.addFooterView(activity.footerView);
		} else {
			activity.footerView = null;
		}
		if (activity.adapter == null)
			activity.adapter = new ClassListAdapter(activity, activity.diseaseList);
		ClassListAdapter adapter = activity.adapter;
		// the adapter is attached to the list only on the first call of a search
		if (activity.adapterSetCount == 0) {
			activity.listView.setAdapter(adapter);
			activity.adapterSetCount++;
		} else {
			adapter.notifyDataSetChanged();
		}
		activity.listView.setOnItemClickListener(new SearchResultItemClickListener(activity));
	}

	private void adapterSet() {
		try {
			// Example: opening the screen without a "keywords" extra leaves keyword null, so
			// nothing is requested until onSearch supplies one.
			if (keyword != null) {
				resetPaging();
				diseaseList.clear();
				// Notified right after clearing so the list shows no old results while the new
				// request is pending.
				if (adapter != null)
					adapter.notifyDataSetChanged();
				// Reset so the first page of the new search attaches the adapter again in
				// appendResults.
				adapterSetCount = 0;
				JSONObject jo = new JSONObject();
				jo.put("keyword", keyword);
				requestList("api.disease.search_disease", jo);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public final void applyTitle(TextView tv) {
		tv.setText(R.string.list_conditions);
	}

	@Override
	public final void onSearch(String keyword) {
		this.keyword = keyword;
		adapterSet();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ActivityManager.getInstance().addActivity(this);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.common_list);

		Intent intent = getIntent();
		keyword = intent.getStringExtra("keywords");
		searchInput = (EditText) findViewById(android.R.id.edit);
		searchInput.setText(keyword);
		adapterSet();
		bindViews();
		initTitleBar();
	}
	
	@Override
	public final void onPageLoaded(JSONObject json, int requestCode,
			int page, boolean hasMore) {
		try {
			JSONArray ja = json.optJSONArray("list");
			// Missing and empty lists both become IllegalArgumentException so the catch below can
			// tell them apart from parse errors.
			if (ja == null) {
				throw new IllegalArgumentException();
			} else if (ja.length() == 0) {
				throw new IllegalArgumentException();
			}
			List<IdNameItem> curList = new ArrayList<IdNameItem>();
			for (int i = 0; i < ja.length(); ++i) {
				JSONObject jo = (JSONObject) ja.get(i);
				IdNameItem item = new IdNameItem();
				item.id = jo.getInt("id");
				item.name = jo.getString("name");
				curList.add(item);
			}
			diseaseList.addAll(curList);
			runOnUiThread(new AppendResultsRunnable(this, hasMore));
		} catch (Exception e) {
			e.printStackTrace();
			// Example: an entry lacking "name" throws JSONException, which is only logged, while
			// an empty "list", even on a later page, runs ShowSearchErrorRunnable.
			if (e instanceof IllegalArgumentException) {
				runOnUiThread(new ShowSearchErrorRunnable(this));
			}
		}
	}
}
