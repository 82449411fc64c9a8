/*
 * Shows the first-level disease classes returned by the class-list API. onDataLoaded maps each
 * classId and className to an id-name item, and showFaculties binds them to the list on the UI
 * thread.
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

public class DiseaseFacultyQueryActivity extends AbsCommonActivity {
	ListView listView;
	EditText searchEdit;
	String keyword;
	private Button searchButton;
	List faculties;

	/**
	 * Touches views, so it must run on the UI thread, and each call builds a new adapter over the
	 * current faculties list.
	 */
	static void showFaculties(DiseaseFacultyQueryActivity activity) {
		activity.listView.setAdapter(new ClassListAdapter(activity, activity.faculties));
		activity.listView.setOnItemClickListener(new FacultyItemClickListener(activity));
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

		request("api.disease.find_disease_first_class_list", new JSONObject());
		searchEdit = ((EditText) findViewById(android.R.id.edit));
		// This parses an empty object, so getJSONArray throws and the exception is caught;
		// faculties is left as an empty list and no update is posted.
		onDataLoaded(new JSONObject(), 0);
		searchButton = (Button) findViewById(R.id.searchButton);
		searchButton.setOnClickListener(new FacultySearchClickListener(this));
		initTitleBar();
	}

	@Override
	public final void onDataLoaded(JSONObject json, int requestCode) {
		try {

			// Reset on each parse, so a response replaces the earlier entries rather than adding
			// to them.
			faculties = new ArrayList();

			JSONArray faclut_list = json
					.getJSONArray("firstdiseaseClassList");

			for (int i = 0; i < faclut_list.length(); i++) {
				IdNameItem item = new IdNameItem();
				// Ids here come from the classId key, not from id as in the body list.
				item.id = faclut_list.getJSONObject(i).optInt(
						"classId");
				item.name = faclut_list.getJSONObject(i).optString(
						"className");

				faculties.add(item);

			}
			// Posted once the whole list is read.
			runOnUiThread(new FacultyUpdater(this));

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public final void applyTitle(TextView tv) {
		tv.setText("按科室查询");
	}
}
