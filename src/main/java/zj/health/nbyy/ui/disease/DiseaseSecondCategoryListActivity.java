/*
 * Lists the subcategories of one disease class. The class id comes from the "id" intent extra and
 * the title from the "name" extra. onCreate sends the class id through requestList. Each page
 * lands in onPageLoaded, which reads classId and className pairs from "seconddiseaseClassList"
 * into categoryList and posts appendCategories to the UI thread. The search button gets a
 * SecondCategorySearchClickListener.
 */
package zj.health.nbyy.ui.disease;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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

public class DiseaseSecondCategoryListActivity extends AbsCommonActivity {
	List<IdNameItem> categoryList = new ArrayList<IdNameItem>();
	private Button searchButton;
	EditText searchInput;
	ListView listView;
	View footerView;
	String categoryName;
	int adapterSetCount = 0;
	ClassListAdapter adapter;
	ProgressBar progressBar;

	/**
	 * Unlike the other list screens, this method does not look up listView; it relies on the field
	 * set in onCreate.
	 */
	static void appendCategories(DiseaseSecondCategoryListActivity activity, boolean showFooter) {
		if (activity.footerView != null) {
			activity.listView.removeFooterView(activity.footerView);
			activity.footerView = null;
		}
		if (showFooter) {
			activity.footerView = LayoutInflater.from(activity.getBaseContext())
					.inflate(R.layout.common_hospital_list_item, activity.listView, false);
			activity.footerView.setOnClickListener(new CategoryFooterClickListener(activity));
			activity.listView.addFooterView(activity.footerView);
		} else {
			activity.footerView = null;
		}
		if (activity.adapter == null)
			activity.adapter = new ClassListAdapter(activity, activity.categoryList);
		ClassListAdapter adapter = activity.adapter;
		// the adapter is attached to the list only on the first call
		if (activity.adapterSetCount == 0) {
			activity.listView.setAdapter(adapter);
			activity.adapterSetCount++;
		} else {
			adapter.notifyDataSetChanged();
		}
		activity.listView.setOnItemClickListener(new CategoryItemClickListener(activity));
	}

	@Override
	public final void onPageLoaded(JSONObject json, int requestCode,
			int page, boolean hasMore) {
		try {
			// Items are added straight to categoryList, so an entry failing midway keeps those
			// before it but skips the append, leaving them out of view until a later successful
			// append.
			JSONArray ja = json.optJSONArray("seconddiseaseClassList");
			for (int i = 0; i < ja.length(); ++i) {
				JSONObject jo = (JSONObject) ja.get(i);
				IdNameItem item = new IdNameItem();
				// The keys differ from the other lists: classId and className map onto id and
				// name.
				item.id = jo.getInt("classId");
				item.name = jo.getString("className");
				categoryList.add(item);
			}
			runOnUiThread(new AppendCategoriesRunnable(this, hasMore));
		} catch (Exception e) {
			e.printStackTrace();
		}
	};


	@Override
	public final void applyTitle(TextView tv) {
		// The title is read again from the intent each time it is applied.
		tv.setText(getIntent().getStringExtra("name"));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ActivityManager.getInstance().addActivity(this);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.common_list);
		searchInput = (EditText) findViewById(android.R.id.edit);
		// Must be set before the first page arrives, since appendCategories uses this field
		// directly.
		listView = (ListView) findViewById(android.R.id.list);
		try {
			// A missing id sends classId 0.
			int classId = getIntent().getIntExtra("id", 0);
			JSONObject json = new JSONObject();
			json.put("classId", classId);
			requestList("api.disease.find_disease_second_class_list", json);
		} catch (Exception e) {
		}
		
		searchButton = (Button) findViewById(R.id.searchButton);
		searchButton.setOnClickListener(new SecondCategorySearchClickListener(this));
		
		initTitleBar();
	}
}
