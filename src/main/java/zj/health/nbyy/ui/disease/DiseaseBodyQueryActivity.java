/*
 * Shows the body parts returned by the body-list API. onDataLoaded parses each entry into an id
 * and a name, and showBodies then binds them to the list on the UI thread.
 */
package zj.health.nbyy.ui.disease;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import zj.health.nbyy.ui.AbsCommonActivity;
import zj.health.nbyy.ui.ActivityManager;

public class DiseaseBodyQueryActivity extends AbsCommonActivity {
	ListView listView;
	EditText searchEdit;
	List bodies;
	String keyword;
	private Button searchButton;

	/**
	 * Touches views, so it must run on the UI thread, and each call builds a new adapter over the
	 * current bodies list.
	 */
	static void showBodies(DiseaseBodyQueryActivity activity) {
		activity.listView.setAdapter(new ClassListAdapter(activity, activity.bodies));
		activity.listView.setOnItemClickListener(new BodyItemClickListener(activity));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActivityManager.getInstance().addActivity(this);

		setContentView(R.layout.common_list);
		// 设置不显示搜索框
		LinearLayout search = (LinearLayout) findViewById(R.id.search);
		search.setVisibility(View.GONE);

		listView = (ListView) findViewById(android.R.id.list);

		// The request goes out before the search widgets are looked up, and its reply arrives in
		// onDataLoaded.
		request("api.check.find_human_body_list", new JSONObject());
		searchEdit = ((EditText) findViewById(android.R.id.edit));
		searchButton = (Button) findViewById(R.id.searchButton);

		searchButton.setOnClickListener(new BodySearchClickListener(this));
		initTitleBar();
	}

	@Override
	public final void onDataLoaded(JSONObject json, int requestCode) {
		// A fresh list is made for every response, so a repeat load replaces the old entries
		// instead of adding to them. If humanBodyList is missing or an entry is not an object, the
		// JSONException stops parsing and no update is posted.
		bodies = new ArrayList();
		try {
			JSONArray jArray = json.getJSONArray("humanBodyList");
			IdNameItem ins = null;

			for (int i = 0; i < jArray.length(); i++) {
				ins = new IdNameItem();

				ins.id = jArray.getJSONObject(i).optInt("id");
				ins.name = jArray.getJSONObject(i).optString("name");

				bodies.add(ins);
			}
			// Posted once the whole list is read.
			runOnUiThread(new BodyListUpdater(this));

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public final void applyTitle(TextView tv) {
		tv.setText("按部位查询");
	}
}
