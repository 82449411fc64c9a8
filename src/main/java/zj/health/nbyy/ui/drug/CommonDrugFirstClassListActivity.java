/*
 * Loads the common drug classes with one request whose JSON body is empty. onDataLoaded parses the
 * "list" reply into classList and posts showDrugClasses to the UI thread, which binds a
 * ClassListAdapter and a DrugClassItemClickListener.
 */
package zj.health.nbyy.ui.drug;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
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

public class CommonDrugFirstClassListActivity extends AbsCommonActivity {
	ListView listView;
	private EditText searchInput;


	List<IdNameItem> classList = new ArrayList<IdNameItem>();

	static void showDrugClasses(CommonDrugFirstClassListActivity activity) {
		// Uses the listView field from onCreate, so onCreate must have run first.
		activity.listView.setAdapter(new ClassListAdapter(activity, activity.classList));
		activity.listView.setOnItemClickListener(new DrugClassItemClickListener(activity));
	}

	@Override
	public final void onDataLoaded(JSONObject json, int requestCode) {
		try {
			JSONArray ja = json.optJSONArray("list");
			// A missing "list" makes ja null and the loop throws; that and any bad item are only
			// logged and nothing is shown, though items before a failing one stay in classList.
			for (int i = 0; i < ja.length(); ++i) {
				JSONObject jo = (JSONObject) ja.get(i);
				IdNameItem item = new IdNameItem();
				item.id = jo.getInt("id");
				item.name = jo.getString("name");
				classList.add(item);
			}
			runOnUiThread(new ShowDrugClassesRunnable(this));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ActivityManager.getInstance().addActivity(this);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.common_list);
		LinearLayout searchBox = (LinearLayout) findViewById(R.id.search);
		// The search box is hidden, yet its input still gets a hint below.
		searchBox.setVisibility(View.GONE);
		searchInput = (EditText) findViewById(android.R.id.edit);
		searchInput.setHint(R.string.search_medicine);
		listView = (ListView) findViewById(android.R.id.list);
		request("api.drug.find_commmon_drug_class", new JSONObject());
		initTitleBar();
	}

	@Override
	public final void applyTitle(TextView tv) {
		tv.setText("常用药物");
	}
}
