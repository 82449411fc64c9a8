/*
 * Requests the second-level classes under the class id passed in the intent and titles the screen
 * with the passed name. The reply is parsed into id-name items, which showSecondFaculties binds to
 * the list on the UI thread.
 */
package zj.health.nbyy.ui.disease;

import android.os.Bundle;
import android.view.View;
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

/**
 * Lists the second-level disease classes of a faculty.
 */
public class DiseaseFacultySecondQueryActivity extends AbsCommonActivity {
	ListView listView;
	List secondFaculties;
	/**
	 * Read from the "disease_channel" extra in onCreate, and null when that extra is absent.
	 */
	String channel;

	/**
	 * Touches views, so it must run on the UI thread, and each call builds a new adapter over
	 * secondFaculties.
	 */
	static void showSecondFaculties(DiseaseFacultySecondQueryActivity activity) {
		activity.listView.setAdapter(new ClassListAdapter(activity, activity.secondFaculties));
		activity.listView.setOnItemClickListener(new SecondFacultyItemClickListener(activity));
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
		channel = getIntent().getStringExtra("disease_channel");

		try {
			JSONObject params = new JSONObject();
			// A missing id defaults to 0 and is sent as classId.
			int id = getIntent().getIntExtra("id", 0);
			String name = getIntent().getStringExtra("name");
			TextView txtView = (TextView) findViewById(R.id.title);
			txtView.setText(name);
			params.put("classId", id);
			request("api.disease.find_disease_second_class_list", params);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		initTitleBar();
	}

	@Override
	public final void onDataLoaded(JSONObject json, int requestCode) {
		try {

			// A fresh list is made per response. If seconddiseaseClassList is missing, the
			// JSONException stops parsing and no update is posted.
			secondFaculties = new ArrayList();

			JSONArray secondFaculty_list = json
					.getJSONArray("seconddiseaseClassList");
			for (int i = 0; i < secondFaculty_list.length(); i++) {
				IdNameItem item = new IdNameItem();
				item.id = secondFaculty_list.getJSONObject(i)
						.optInt("classId");
				item.name = secondFaculty_list.getJSONObject(i)
						.optString("className");

				secondFaculties.add(item);
			}

			runOnUiThread(new SecondFacultyUpdater(this));

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
