/*
 * Lists diseases in one of two modes, chosen by the launching intent. With a "symptom" extra, it
 * posts that JSON to the possible-disease check and fills the list once through onDataLoaded.
 * Otherwise it pages through the diseases of the class given by the "id" extra, through
 * onPageLoaded. Both callbacks parse id and name pairs into the shared diseases list and then post
 * a task with runOnUiThread. The static show helpers take the activity as an argument and do the
 * view work.
 */
package zj.health.nbyy.ui.symptom;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import zj.health.nbyy.R;
import zj.health.nbyy.model.IdNameItem;
import zj.health.nbyy.ui.AbsCommonActivity;
import zj.health.nbyy.ui.ActivityManager;
import zj.health.nbyy.adapter.ClassListAdapter;

/**
 * Lists diseases, either the possible ones of a symptom check or those of a class.
 */
public class DiseaseListActivity extends AbsCommonActivity {

	ProgressBar progressBar;
	View footerView;
	/**
	 * Zero until the adapter has been attached to the list once. After that, showPagedDiseases
	 * only notifies the adapter instead of setting it again.
	 */
	int loadCount = 0;
	ClassListAdapter adapter;
	/**
	 * Both modes use this list, and the adapter is built over it. Items are appended here and are
	 * never cleared.
	 */
	List diseases = new ArrayList();
	ListView listView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ActivityManager.getInstance().addActivity(
				this);
		super.onCreate(savedInstanceState);
		
		Intent intent = getIntent();
		// Only the presence of the extra selects the mode, not its value.
		boolean fromSymptomChecker = intent.hasExtra("symptom");
		
		if (fromSymptomChecker) {
			setContentView(R.layout.sympotom_disease_list);
		}
		
		if (fromSymptomChecker) {
			try {
				String jsonText = intent.getStringExtra("symptom");
				JSONObject jsonObject = new JSONObject(jsonText);
				request("api.check.check_possible_disease_android", jsonObject);
			} catch(Exception  e) {
				e.printStackTrace();
				// If the symptom JSON is malformed, setup stops here, so initTitleBar below is
				// skipped.
				return;
			}
		} else {
			try {
				// A missing extra sends class id 0.
				int symptomId = intent.getIntExtra("id", 0);
				JSONObject jsonObject = new JSONObject();
				jsonObject.put("classId", symptomId);
				requestList("api.disease.find_disease_list", jsonObject);
			} catch(Exception  e) {
				// ignored
			}
		}
		
		try {
			initTitleBar();
		} catch(Exception  e) {
			e.printStackTrace();
		}
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dlg;
		// Id 1001 gives the empty-search error. Any other id gets the "no possible disease"
		// dialog. Both dialogs are non-cancelable, so they close only through OK.
		if (id == 1001) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setIcon(android.R.drawable.ic_dialog_alert).setTitle(
					R.string.dlg_error);
			builder.setMessage(R.string.error_search_content_empty);
			builder.setCancelable(false);
			builder.setPositiveButton(R.string.btn_ok,
					new EmptySearchOkListener(DiseaseListActivity.this));

			dlg = builder.create();
		} else {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setIcon(android.R.drawable.ic_dialog_alert).setTitle(
					R.string.dlg_error);
			builder.setMessage("没有可能的疾病");
			builder.setCancelable(false);
			builder.setPositiveButton(R.string.btn_ok,
					new NoDiseaseOkListener(DiseaseListActivity.this));

			dlg = builder.create();
		}
		return dlg;
	}

	@Override
	public void onPause() {
		super.onPause();
	}
	@Override
	public void onResume() {
		super.onResume();
	}

	/**
	 * Shows the paged disease list; a footer row for loading more is added when there are more pages.
	 */
	static void showPagedDiseases(DiseaseListActivity activity, boolean hasMore) {
		// Any earlier footer is removed before deciding again, so at most one load-more row is
		// attached. For example, a page with hasMore false removes the old row and leaves none.
		activity.listView = (ListView) activity.findViewById(android.R.id.list);
		if (activity.footerView != null) {
			activity.listView.removeFooterView(activity.footerView);
			activity.footerView = null;
		}
		if (hasMore) {
			activity.footerView = LayoutInflater.from(activity.getBaseContext())
					.inflate(R.layout.common_hospital_list_item, activity.listView, false);
			activity.footerView.setOnClickListener(new LoadMoreDiseasesListener(activity));
			activity.listView.addFooterView(activity.footerView);
		} else {
			activity.footerView = null;
		}
		if (activity.adapter == null)
			activity.adapter = new ClassListAdapter(activity, activity.diseases);
		ClassListAdapter adapter = activity.adapter;
		// The first call attaches the adapter and raises loadCount to 1. Later pages only refresh
		// the adapter.
		if (activity.loadCount == 0) {
			activity.listView.setAdapter(adapter);
			activity.loadCount++;
		} else {
			adapter.notifyDataSetChanged();
		}
		activity.listView.setOnItemClickListener(new DiseaseItemClickListener(activity));
	}

	/**
	 * Builds a new adapter over diseases on each call and uses the possible-disease click
	 * listener. This mode has no footer and no paging.
	 */
	static void showDiseases(DiseaseListActivity activity) {
		activity.listView = (ListView) activity.findViewById(android.R.id.list);
		activity.listView.setAdapter(new ClassListAdapter(activity, activity.diseases));
		activity.listView.setOnItemClickListener(new PossibleDiseaseItemClickListener(activity));
	}

	@Override
	public final void onDataLoaded(final JSONObject json, int requestCode) {
		try {
			JSONArray ja1 = json
					.optJSONArray("possibleDiseaseList");
			// optJSONArray returns null for a missing key, so length() throws. That case and an
			// empty array both go to the catch, which posts DiseasesEmptyTask.
			if (ja1.length() == 0) {
				throw new IllegalArgumentException("empty possible disease list");
			}
			for (int i = 0; i < ja1.length(); i++) {
				// A non-object element or a missing id or name also goes to the catch. Items
				// parsed before it stay in diseases.
				JSONObject jo = (JSONObject)ja1.get(i);
				IdNameItem nameItem = new IdNameItem();
				nameItem.id = jo.getInt("id");
				nameItem.name = jo.getString("name");
				diseases.add(nameItem);
			}
			runOnUiThread(new DiseasesLoadedTask(DiseaseListActivity.this));
		} catch (Exception e) {
			e.printStackTrace();
			runOnUiThread(new DiseasesEmptyTask(DiseaseListActivity.this));
		}
	}
	@Override
	public final void onPageLoaded(final JSONObject json, int requestCode, int page, boolean hasMore) {
		try {
			JSONArray ja1 = json.optJSONArray("list");
			List jsonList = new ArrayList();
			for (int i = 0; i < ja1.length(); i++) {
				JSONObject jo = (JSONObject)ja1.get(i);
				IdNameItem nameItem = new  IdNameItem();
				nameItem.id = jo.getInt("id");
				nameItem.name = jo.getString("name");
				jsonList.add(nameItem);
			}
			// Items are collected first and added in one call, so a failure midway leaves diseases
			// unchanged. Such errors are only logged, and no task is posted.
			diseases.addAll(jsonList);
			runOnUiThread(new DiseasesAppendTask(DiseaseListActivity.this, hasMore));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	@Override
	public final void applyTitle(TextView titleView) {
		titleView.setText(R.string.list_conditions);
	}
}
