/*
 * Loads the buildings for the "id" intent extra and shows those that have departments, under an
 * optional alias header. onCreate sends the request. handleResponse parses each building and its
 * facultyList, then runs FloorHeaderTask on the UI thread. An empty or missing list sends message
 * 1 to FloorHandler instead. showBuildingList adds the header, binds buildingList and attaches the
 * click listener.
 */
package zj.health.nbyy.floor.manager;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zj.health.nbyy.R;
import zj.health.nbyy.adapter.BuildingListAdapter;
import zj.health.nbyy.model.Department;
import zj.health.nbyy.model.FloorBuilding;
import zj.health.nbyy.ui.AbsCommonActivity;
import zj.health.nbyy.ui.ActivityManager;

public class FloorListActivity extends AbsCommonActivity {
	
	List buildingItems = new ArrayList();
	String buildingInfoApi = "api.building.building_info";
	List buildingList = new ArrayList();
	/**
	 * Becomes 1 when the alias header takes list position 0, and stays 0 otherwise.
	 */
	int headerOffset = 0;
	private Handler handler = new FloorHandler(this);

	// Adds the alias header when one is given and binds the building list
	static void showBuildingList(FloorListActivity activity) {
		View header = LayoutInflater.from(activity).inflate(R.layout.common_floor_list_header, null);
		ListView listView = (ListView) activity.findViewById(android.R.id.list);
		TextView aliasView = (TextView) header.findViewById(R.id.alias_name);
		String aliasName = activity.getIntent().getStringExtra("aliasName");
		aliasView.setText(aliasName);
		// The header is added only for a non-empty alias, although its text is always set.
		if (aliasName != null && !"".equals(aliasName)) {
			listView.addHeaderView(header);
			activity.headerOffset = 1;
		}
		// The header is added before setAdapter, which older ListView versions require.
		listView.setAdapter(new BuildingListAdapter(activity, activity.buildingList));
		listView.setOnItemClickListener(new BuildingItemClickListener(activity));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ActivityManager.getInstance().addActivity(this);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.common_floor_list);
		initTitleBar();
		// Defaults to 0 when the extra is absent.
		int id = getIntent().getIntExtra("id", 0);
		JSONObject params = new JSONObject();
		try {
			params.put("id", id);
			request("api.building.floor.list", params);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public final void handleResponse(JSONObject response, int requestCode) {
		try {
			JSONObject returnParams = response.optJSONObject("return_params");
			JSONArray ja = returnParams.optJSONArray("list");
			// A missing or empty list goes to the handler with code 1, and nothing is bound.
			if (ja == null || ja.length() <= 0) {
				this.handler.sendEmptyMessage(1);
			} else {
				for (int i = 0; i < ja.length(); i++) {
					JSONObject jo = ja.optJSONObject(i);
					FloorBuilding bui = new FloorBuilding(jo);
					JSONArray jaf = jo.optJSONArray("facultyList");
					// Buildings without departments are dropped. For example, three entries where
					// one has an empty facultyList leave two buildings in buildingList.
					if(jaf != null && jaf.length() >0){
						List ls = new ArrayList();
						for (int j = 0; j < jaf.length(); j++) {
							JSONObject jos = jaf.optJSONObject(j);
							ls.add(new Department(jos));
						}
						bui.setFaculties(ls);
						buildingList.add(bui);
					}
				}
				// View work is posted with runOnUiThread, so it runs on the UI thread whatever
				// thread delivered the response.
				runOnUiThread(new FloorHeaderTask(this));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public final void applyTitle(TextView textView) {
		textView.setText(getIntent().getStringExtra("name"));
	}

}
