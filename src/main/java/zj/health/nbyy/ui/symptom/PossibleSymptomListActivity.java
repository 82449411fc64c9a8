/*
 * Lists the symptoms of the body part whose id arrives in the "id" extra. Pages are requested with
 * the age and sex held in SymptomCheckerActivity's static fields. Each page from onPageLoaded is
 * sorted with SymptomComparator, appended to symptoms, and redrawn on the UI thread through
 * showSymptoms, which keeps a single load-more footer. onDataLoaded reads a symptom question count
 * and posts one of two tasks, depending on whether that count is zero.
 */
package zj.health.nbyy.ui.symptom;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import zj.health.nbyy.R;
import zj.health.nbyy.adapter.ClassListAdapter;
import zj.health.nbyy.model.IdNameItem;
import zj.health.nbyy.model.SymptomComparator;
import zj.health.nbyy.ui.AbsCommonActivity;
import zj.health.nbyy.ui.ActivityManager;

public class PossibleSymptomListActivity extends AbsCommonActivity {

	private int symptomId;

	ProgressBar progressBar;
	View footerView;
	/**
	 * Starts true and then mirrors each page's hasMore, inverted.
	 */
	boolean lastPage = true;
	int loadCount = 0;
	ClassListAdapter adapter;
	List symptoms = new ArrayList();
	ListView listView;
	IdNameItem symptom;
	private JSONObject params;
	private String title;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ActivityManager.getInstance().addActivity(
				this);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.common_list);
		initTitleBar();
		
		LinearLayout searchLayout = (LinearLayout)findViewById(R.id.search);
		searchLayout.setVisibility(View.GONE);
		
		try {
			symptomId = getIntent().getIntExtra("id", 0);
			// An id of 0, which includes a missing extra, sends no request and leaves the list
			// empty.
			if (symptomId != 0) {
				params = new JSONObject();
				params.put("humanBodyId", symptomId);
				params.put("age", SymptomCheckerActivity.age);
				// Sex is sent as "M" or "F", taken from the isMale flag.
				if (SymptomCheckerActivity.isMale) {
					params.put("sex", "M");
				} else {
					params.put("sex", "F");
				}
				requestList("api.check.find_symptom_list", params);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Shows the symptom list; a footer row for loading more is added when there are more pages.
	 */
	static void showSymptoms(PossibleSymptomListActivity activity, boolean hasMore) {
		activity.listView = (ListView) activity.findViewById(android.R.id.list);
		// The old footer is dropped first, so repeated pages never stack load-more rows.
		if (activity.footerView != null) {
			activity.listView.removeFooterView(activity.footerView);
			activity.footerView = null;
		}
		if (hasMore) {
			activity.footerView = LayoutInflater.from(activity.getBaseContext())
					.inflate(R.layout.common_hospital_list_item, activity.listView, false);
			activity.footerView.setOnClickListener(new LoadMoreSymptomsListener(activity));
			activity.listView.addFooterView(activity.footerView);
		} else {
			activity.footerView = null;
		}
		if (activity.adapter == null)
			activity.adapter = new ClassListAdapter(activity, activity.symptoms);
		ClassListAdapter adapter = activity.adapter;
		// The adapter is attached only on the first page. Later pages call notifyDataSetChanged on
		// the same adapter.
		if (activity.loadCount == 0) {
			activity.listView.setAdapter(adapter);
			activity.loadCount++;
		} else {
			adapter.notifyDataSetChanged();
		}
		activity.listView.setOnItemClickListener(new SymptomItemClickListener(activity));
	}

	@Override
	public final void onDataLoaded(final JSONObject json, int requestCode) {
		try {
			int symptomCount = json.getInt("symptomQuestionCount");
			// A count of 0 posts SymptomCountEmptyTask. A missing or non-integer count throws and
			// is only logged, so no task is posted.
			if (symptomCount == 0) {
				runOnUiThread(new SymptomCountEmptyTask(PossibleSymptomListActivity.this));
			} else {
				runOnUiThread(new SymptomCountTask(PossibleSymptomListActivity.this, json));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	@Override
	public final void onPageLoaded(final JSONObject json, int requestCode, int page, boolean hasMore) {
		try {
			// Records whether this response is the last page.
			lastPage = !hasMore;
			JSONArray ja1 = json
					.optJSONArray("humanBodySymptomList");
			List jsonList = new ArrayList();
			for (int i = 0; i < ja1.length(); i++) {
				JSONObject jo = (JSONObject)ja1.get(i);
				IdNameItem nameItem = new  IdNameItem();
				// optInt and optString fall back to defaults for missing fields instead of
				// throwing.
				nameItem.id = jo.optInt("id");
				nameItem.name = jo.optString("symptom");
				jsonList.add(nameItem);
			}
			// Sorting is done per page. Page 2's items are appended after page 1's and never mixed
			// in, so the whole list is ordered only within each page.
			Collections.sort(jsonList, new SymptomComparator());
			symptoms.addAll(jsonList);
			runOnUiThread(new AppendSymptomsTask(PossibleSymptomListActivity.this));
		} catch (Exception e){
			e.printStackTrace();
		}
	}
	@Override
	public final void applyTitle(TextView titleView) {
		title = getIntent().getStringExtra("name");
		titleView.setText(title);
	}
}
