/*
 * Lists the drugs of one class, chosen by the "id" extra, and hands keyword searches to
 * DrugSearchActivity. onCreate sends the class id through requestList. Pages reach onPageLoaded,
 * which appends to drugList and posts AppendDrugsRunnable. onDataLoaded reads a
 * "possibleDiseaseList" array into the same drugList and posts ShowPossibleDrugsRunnable, or
 * ShowNoDrugRunnable when the array is empty or parsing fails. showDrugList and
 * showPossibleDrugList each bind a fresh adapter over drugList and differ only in the item
 * listener.
 */
package zj.health.nbyy.ui.drug;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zj.health.nbyy.R;
import zj.health.nbyy.adapter.ClassListAdapter;
import zj.health.nbyy.model.IdNameItem;
import zj.health.nbyy.ui.AbsSearchActivity;
import zj.health.nbyy.ui.ActivityManager;

public class CommonDrugListActivity extends AbsSearchActivity {
	ListView listView;
	EditText searchInput;
	List<IdNameItem> drugList = new ArrayList<IdNameItem>();
	String keyword;
	private Button searchButton;

	static void showDrugList(CommonDrugListActivity activity) {
		activity.listView = (ListView) activity.findViewById(android.R.id.list);
		activity.listView.setAdapter(new ClassListAdapter(activity, activity.drugList));
		activity.listView.setOnItemClickListener(new DrugItemClickListener(activity));
	}

	static void showPossibleDrugList(CommonDrugListActivity activity) {
		activity.listView = (ListView) activity.findViewById(android.R.id.list);
		activity.listView.setAdapter(new ClassListAdapter(activity, activity.drugList));
		activity.listView.setOnItemClickListener(new PossibleDrugItemClickListener(activity));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ActivityManager.getInstance().addActivity(this);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.common_list);
		bindViews();
		searchInput = (EditText) findViewById(android.R.id.edit);
		searchInput.setHint(R.string.search_medicine);
		searchButton = (Button) findViewById(R.id.searchButton);
		searchButton.setOnClickListener(new SearchClickListener(this));
		// A missing id sends classId 0; a failing put is only logged, and the request is still
		// sent without that key.
		int classId = getIntent().getIntExtra("id", 0);
		JSONObject json = new JSONObject();
		try {
			json.put("classId", classId);
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		requestList("api.common.find_common_drug", json);
		initTitleBar();
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		// Every dialog id gets the same empty-search-content dialog.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setIcon(android.R.drawable.ic_dialog_alert).setTitle(
				R.string.dlg_error);
		builder.setMessage(R.string.error_search_content_empty);
		builder.setCancelable(false);
		builder.setPositiveButton(R.string.btn_ok, new NoDrugOkListener(this));
		return builder.create();
	}
	
	@Override
	public final void onDataLoaded(JSONObject json, int requestCode) {
		try {
			JSONArray ja = json.optJSONArray("possibleDiseaseList");
			// Empty and missing arrays both reach the catch, which runs ShowNoDrugRunnable.
			if (ja.length() == 0) {
				throw new IllegalArgumentException("empty possible disease list");
			}
			for (int i = 0; i < ja.length(); ++i) {
				JSONObject jo = (JSONObject) ja.get(i);
				IdNameItem item = new IdNameItem();
				item.id = jo.getInt("id");
				item.name = jo.getString("name");
				// Items go straight into drugList, so a failure midway keeps the earlier ones but
				// still takes the error path.
				drugList.add(item);
			}

			runOnUiThread(new ShowPossibleDrugsRunnable(this));
		} catch (Exception e) {
			e.printStackTrace();
			runOnUiThread(new ShowNoDrugRunnable(this));
		}
	}

	@Override
	public final void onPageLoaded(JSONObject json, int requestCode, int page, boolean hasMore) {
		try {
			JSONArray ja = json.optJSONArray("list");
			List<IdNameItem> curList = new ArrayList<IdNameItem>();
			for (int i = 0; i < ja.length(); ++i) {
				JSONObject jo = (JSONObject) ja.get(i);
				IdNameItem item = new IdNameItem();
				item.id = jo.getInt("id");
				item.name = jo.getString("name");
				curList.add(item);
			}
			drugList.addAll(curList);
			// Unlike the disease lists, hasMore is not passed on to the runnable.
			runOnUiThread(new AppendDrugsRunnable(this));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public final void onSearch(String keyword) {
		// A search does not filter this list; it opens DrugSearchActivity with the keyword under
		// "keywords".
		Intent intent=new Intent(this,DrugSearchActivity.class);
		intent.putExtra("keywords", keyword);
		startActivity(intent);
	}

	@Override
	public final void applyTitle(TextView tv) {
		tv.setText(getIntent().getStringExtra("name"));
	}
}
