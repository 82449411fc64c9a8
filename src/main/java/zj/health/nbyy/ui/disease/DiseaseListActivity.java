/*
 * Shows a list of diseases in one of two modes, chosen by whether the launching intent carries a
 * "symptom" extra. In symptom mode the extra is parsed as JSON and sent with request. The
 * single-reply handler onDataLoaded then feeds showPossibleDiseases. Otherwise the class id is
 * sent with requestList, and the paged handler onPageLoaded feeds appendDiseases. Both paths fill
 * the shared diseaseList in the loading callback and post their view changes to the UI thread with
 * runOnUiThread.
 */
package zj.health.nbyy.ui.disease;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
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

public class DiseaseListActivity extends AbsCommonActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ActivityManager.getInstance().addActivity(this);
		super.onCreate(savedInstanceState);
		
		Intent intent = getIntent();
		// Only the presence of the extra picks the mode; its value is read later, when it is
		// parsed as JSON.
		boolean symptomSearch = intent.hasExtra("symptom");
		if (symptomSearch) {
			setContentView(R.layout.common_list);
			LinearLayout searchBox = (LinearLayout) findViewById(R.id.search);
			// Symptom results are not searched, so the search box is hidden and the header shows a
			// fixed caption instead.
			searchBox.setVisibility(View.GONE);
			TextView alpha = (TextView) findViewById(R.id.alpha);
			alpha.setText("根据症状可能的疾病");
		} else {
			setContentView(R.layout.common_list);
			// searchInput and searchButton are assigned only in this branch, so in symptom mode
			// both stay null.
			searchInput = (EditText) findViewById(android.R.id.edit);
			searchButton=(Button) findViewById(R.id.searchButton);
			searchButton.setOnClickListener(new DiseaseSearchClickListener(this));
		}
		
		if (symptomSearch) {
			try {
				String symptoms = intent.getStringExtra("symptom");
				JSONObject json = new JSONObject(symptoms);
				// A malformed symptom string throws before this call and is only logged, so no
				// request is made and the list stays empty.
				request("api.check.check_possible_disease_android", json);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			try {
				// A missing id falls back to 0 and is still sent as classId.
				int classId = intent.getIntExtra("id", 0);
				JSONObject json = new JSONObject();
				json.put("classId", classId);
				requestList("api.disease.find_disease_list", json);
			} catch (Exception e) {
			}
		}
		
		initTitleBar();
	}

	/**
	 * Stays 0 until appendDiseases first attaches the adapter; later pages only notify it.
	 */
	int adapterSetCount = 0;
	ClassListAdapter adapter;
	String keyword;
	private Button searchButton;
	EditText searchInput;
	ListView listView;
	ProgressBar progressBar;
	/**
	 * The current load-more footer, or null when the last page reported no more.
	 */
	View footerView;

	/**
	 * Backing list for both modes; pages are appended and never cleared, and the adapter reads
	 * this list directly.
	 */
	List<IdNameItem> diseaseList = new ArrayList<IdNameItem>();

	@Override
	public final void onPageLoaded(JSONObject json, int requestCode,
			int page, boolean hasMore) {
		try {
			// A reply without a "list" array makes ja null and the loop throws; that is only
			// logged, so no append is scheduled.
			JSONArray ja = json.optJSONArray("list");
			List<IdNameItem> curList = new ArrayList<IdNameItem>();
			for (int i = 0; i < ja.length(); ++i) {
				JSONObject jo = (JSONObject) ja.get(i);
				IdNameItem item = new IdNameItem();
				item.id = jo.getInt("id");
				item.name = jo.getString("name");
				curList.add(item);
			}
			// Items are gathered in curList first, so a bad entry midway aborts the whole page and
			// adds none of it.
			diseaseList.addAll(curList);
			runOnUiThread(new AppendDiseasesRunnable(this, hasMore));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	static void appendDiseases(DiseaseListActivity activity, boolean showFooter) {
		// Looked up again on each call because onCreate never sets the field.
		activity.listView = (ListView) activity.findViewById(android.R.id.list);
		// Any existing footer is removed before a new one is considered, so at most one footer is
		// attached at a time.
		if (activity.footerView != null) {
			activity.listView.removeFooterView(activity.footerView);
			activity.footerView = null;
		}
		if (showFooter) {
			// Inflated against the list for layout params but not attached (false); addFooterView
			// below does the attaching.
			activity.footerView = LayoutInflater.from(activity.getBaseContext())
					.inflate(R.layout.common_hospital_list_item, activity.listView, false);
			activity.footerView.setOnClickListener(new DiseaseFooterClickListener(activity));
			activity.listView.addFooterView(activity.footerView);
		} else {
			activity.footerView = null;
		}
		if (activity.adapter == null)
			activity.adapter = new ClassListAdapter(activity, activity.diseaseList);
		ClassListAdapter adapter = activity.adapter;
		// the adapter is attached to the list only on the first call
		if (activity.adapterSetCount == 0) {
			activity.listView.setAdapter(adapter);
			activity.adapterSetCount++;
		} else {
			adapter.notifyDataSetChanged();
		}
		// The item listener is replaced on every page, each new one wrapping the same activity.
		activity.listView.setOnItemClickListener(new DiseaseItemClickListener(activity));
	}

	static void showPossibleDiseases(DiseaseListActivity activity) {
		activity.listView = (ListView) activity.findViewById(android.R.id.list);
		// A fresh adapter is set on each call, unlike appendDiseases, since possible diseases
		// arrive in one reply.
		activity.listView.setAdapter(new ClassListAdapter(activity, activity.diseaseList));
		activity.listView.setOnItemClickListener(new PossibleDiseaseItemClickListener(activity));
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		AlertDialog.Builder builder;
		// Id 1001 builds the dialog with the empty-search-content message; any other id gets the
		// no-disease dialog.
		if (id == 1001) {
			builder = new AlertDialog.Builder(this);
			builder.setIcon(android.R.drawable.ic_dialog_alert).setTitle(
					R.string.dlg_error);
			builder.setMessage(R.string.error_search_content_empty);
			builder.setCancelable(false);
			builder.setPositiveButton(R.string.btn_ok,
					new EmptyInputOkListener(this));
			return builder.create();
		} else { // no possible disease
			builder = new AlertDialog.Builder(this);
			builder.setIcon(android.R.drawable.ic_dialog_alert).setTitle(
					R.string.dlg_error);
			builder.setMessage("没有可能的疾病");
			builder.setCancelable(false);
			builder.setPositiveButton(R.string.btn_ok,
					new NoDiseaseOkListener(this));
			return builder.create();
		}
	}

	@Override
	public final void onDataLoaded(JSONObject json, int requestCode) {
		try {
			JSONArray ja = json.optJSONArray("possibleDiseaseList");
			// An empty array is turned into an exception so it takes the same catch path as a
			// missing one, which runs ShowNoDiseaseRunnable.
			if (ja.length() == 0) {
				throw new IllegalArgumentException("empty possible disease list");
			}
			for (int i = 0; i < ja.length(); ++i) {
				JSONObject jo = (JSONObject) ja.get(i);
				IdNameItem item = new IdNameItem();
				item.id = jo.getInt("id");
				item.name = jo.getString("name");
				// Unlike onPageLoaded, items go straight into diseaseList, so a failing entry
				// keeps those before it while the error path still runs.
				diseaseList.add(item);
			}

			runOnUiThread(new ShowDiseasesRunnable(this));
		} catch (Exception e) {
			e.printStackTrace();
			runOnUiThread(new ShowNoDiseaseRunnable(this));
		}
	}

	@Override
	public final void applyTitle(TextView tv) {
		tv.setText(R.string.list_conditions);
	}

}
