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
	String channel;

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
		// Read from the "disease_channel" extra; null when the extra is absent.
		channel = getIntent().getStringExtra("disease_channel");

		try {
			JSONObject localJSONObject1 = new JSONObject();
			// A missing "id" extra requests classId 0.
			int id = getIntent().getIntExtra("id", 0);
			String str2 = getIntent().getStringExtra("name");
			TextView txtView = (TextView) findViewById(R.id.title);
			// The title is set straight from the "name" extra, before initTitleBar runs.
			txtView.setText(str2);
			localJSONObject1.put("classId", id);
			request("api.disease.find_disease_second_class_list", localJSONObject1);
		} catch (JSONException localJSONException) {
			localJSONException.printStackTrace();
		}
		initTitleBar();
	}

	@Override
	public final void onDataLoaded(JSONObject paramJSONObject, int paramInt) {
		try {

			// A fresh list on every response, so repeated responses never duplicate entries.
			secondFaculties = new ArrayList();

			// getJSONArray throws when "seconddiseaseClassList" is missing; the list stays empty
			// and no update is posted.
			JSONArray secondFaculty_list = paramJSONObject
					.getJSONArray("seconddiseaseClassList");
			for (int i = 0; i < secondFaculty_list.length(); i++) {
				IdNameItem localIdNameItem1 = new IdNameItem();
				localIdNameItem1.id = secondFaculty_list.getJSONObject(i)
						.optInt("classId");
				localIdNameItem1.name = secondFaculty_list.getJSONObject(i)
						.optString("className");

				secondFaculties.add(localIdNameItem1);
			}

			// Posted once, after the whole array is parsed.
			runOnUiThread(new SecondFacultyUpdater(this));

		} catch (JSONException localJSONException) {
			localJSONException.printStackTrace();
		}
	}
}
