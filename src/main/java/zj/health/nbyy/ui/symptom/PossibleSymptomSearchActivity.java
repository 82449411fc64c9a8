/*
 * Searches the symptoms of a body part by keyword. The body part id and the first keywords come
 * from the intent, and searchSymptoms runs at once; the search button gets a SearchClickListener.
 * Each search clears the paging state and the shared symptoms list, then sends body part, age, sex
 * and keyword to the search API. Pages arrive in onPageLoaded, are appended, and are shown through
 * showSearchResults on the UI thread. An empty or failed page posts SearchFailedTask instead.
 */
package zj.health.nbyy.ui.symptom;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import zj.health.nbyy.R;
import zj.health.nbyy.adapter.ClassListAdapter;
import zj.health.nbyy.model.IdNameItem;
import zj.health.nbyy.ui.AbsCommonActivity;
import zj.health.nbyy.ui.ActivityManager;

public class PossibleSymptomSearchActivity extends AbsCommonActivity {

	private JSONObject params;
	private Button searchButton;
	private int humanBodyId;
	String keywords;
	EditText searchInput;
	ProgressBar progressBar;
	View footerView;
	int loadCount = 0;
	ClassListAdapter adapter;
	List symptoms = new ArrayList();
	ListView listView;
	IdNameItem symptom;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ActivityManager.getInstance().addActivity(
				this);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.common_list);
		Intent intent = getIntent();
		humanBodyId = intent.getIntExtra("humanBodyId", 0);
		keywords = intent.getStringExtra("keywords");
		searchInput = (EditText)findViewById(android.R.id.edit);
		// The box shows the incoming keywords, but searchSymptoms sends the keywords field, not
		// the box's current text.
		searchInput.setText(keywords);
		searchSymptoms();
		searchButton = (Button) findViewById(R.id.searchButton);
		searchButton.setOnClickListener(new SearchClickListener(PossibleSymptomSearchActivity.this));
	}

	final void searchSymptoms() {
		try {
			// Paging is reset and old results cleared before the request, so a new search starts
			// at its first page with an empty list. Notifying the adapter keeps the ListView in
			// step with the emptied list.
			resetPaging();
			symptoms.clear();
			if (adapter != null)
				adapter.notifyDataSetChanged();
			params = new JSONObject();
			params.put("humanBodyId", humanBodyId);
			params.put("age", SymptomCheckerActivity.age);
			params.put("symtomName", keywords);
			if (SymptomCheckerActivity.isMale) {
				params.put("sex", "M");
			} else {
				params.put("sex", "F");
			}
			requestList("api.check.search_symptom_list", params);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Shows the search results; a footer row for loading more is added when there are more pages.
	 */
	static void showSearchResults(PossibleSymptomSearchActivity activity, boolean hasMore) {
		activity.listView = (ListView) activity.findViewById(android.R.id.list);
		// Removing the footer before re-adding it keeps at most one load-more row on the list.
		if (activity.footerView != null) {
			activity.listView.removeFooterView(activity.footerView);
			activity.footerView = null;
		}
		if (hasMore) {
			activity.footerView = LayoutInflater.from(activity.getBaseContext())
					.inflate(R.layout.common_hospital_list_item, activity.listView, false);
			activity.footerView.setOnClickListener(new LoadMoreSearchListener(activity));
			activity.listView.addFooterView(activity.footerView);
		} else {
			activity.footerView = null;
		}
		if (activity.adapter == null)
			activity.adapter = new ClassListAdapter(activity, activity.symptoms);
		ClassListAdapter adapter = activity.adapter;
		// searchSymptoms does not touch loadCount, so only the first search attaches the adapter.
		// Later searches and pages only refresh it.
		if (activity.loadCount == 0) {
			activity.listView.setAdapter(adapter);
			activity.loadCount++;
		} else {
			adapter.notifyDataSetChanged();
		}
		activity.listView.setOnItemClickListener(new SearchItemClickListener(activity));
	}

	@Override
	public final void onDataLoaded(final JSONObject json, int requestCode) {
		try {
			int searchCount = json.getInt("symptomQuestionCount");
			// Zero posts SearchCountEmptyTask. A missing count is only logged, with no task
			// posted.
			if (searchCount == 0) {
				runOnUiThread(new SearchCountEmptyTask(PossibleSymptomSearchActivity.this));
			} else {
				runOnUiThread(new SearchCountTask(PossibleSymptomSearchActivity.this, json));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	@Override
	public final void onPageLoaded(final JSONObject json, int requestCode, int page, boolean hasMore) {
		try {
			JSONArray ja1 = json.optJSONArray("humanBodySymptomList");
			// An empty page counts as a failure here. It, a missing array and any parse error all
			// end in SearchFailedTask.
			if (ja1.length() == 0) {
				throw new IllegalArgumentException("empty symptom list");
			}
			List jsonList = new ArrayList();
			for (int i = 0; i < ja1.length(); i++) {
				JSONObject jo = (JSONObject)ja1.get(i);
				IdNameItem symptom = new IdNameItem();
				symptom.id = jo.optInt("id");
				symptom.name = jo.optString("symptom");
				jsonList.add(symptom);
			}
			// Items are added only after the whole page has parsed, so a failure leaves earlier
			// results untouched.
			symptoms.addAll(jsonList);
			runOnUiThread(new AppendSearchTask(PossibleSymptomSearchActivity.this, hasMore));
		} catch (Exception e) {
			e.printStackTrace();
			runOnUiThread(new SearchFailedTask(PossibleSymptomSearchActivity.this));
		}
	}
	@Override
	public final void applyTitle(TextView titleView) {
		titleView.setText(getIntent().getStringExtra("name"));
	}
}
