package zj.health.nbyy.ui.firstaid;

import android.os.Bundle;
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

/**
 * Shows the top-level first-aid categories. onCreate hides the search bar and requests
 * "api.firstaid.find_firstaid_first_class_list" with empty parameters. onDataLoaded turns each
 * firstaidFirstClass entry into an IdNameItem, taking the id from classId and the name from
 * className, and adds it to categories. It then posts CategoryListUpdateRunnable, and
 * showCategories binds the items with CategoryItemClickListener.
 */
public class FirstAidCategoryListActivity extends AbsCommonActivity {
	ListView listView;
	List categories = new ArrayList();
	EditText searchInput;
	ProgressBar progressBar;
	String keyword;
	private Button searchButton;

	// Binds the loaded categories to the list view.
	static void showCategories(FirstAidCategoryListActivity activity) {
		activity.listView.setAdapter(new ClassListAdapter(activity, activity.categories));
		activity.listView.setOnItemClickListener(new CategoryItemClickListener(activity));
	}
	
	@Override
	public final void applyTitle(TextView titleTextView) {
		titleTextView.setText(R.string.title_first_aid_category);
	}

	@Override
	public final void onDataLoaded(JSONObject json, int requestCode) {
		try {
			// If firstaidFirstClass is missing, classList is null and length() throws. An entry
			// without classId or className throws partway through the loop, leaving the earlier
			// items in categories with no update posted.
			JSONArray classList = json.optJSONArray("firstaidFirstClass");
			for (int i = 0; i < classList.length(); ++i) {
				JSONObject entry = (JSONObject) classList.get(i);
				IdNameItem clsItem = new IdNameItem();
				clsItem.id = entry.getInt("classId");
				clsItem.name = entry.getString("className");
				categories.add(clsItem);
			}
			runOnUiThread(new CategoryListUpdateRunnable(this));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ActivityManager.getInstance().addActivity(this);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.common_list);
		((LinearLayout) findViewById(R.id.search)).setVisibility(View.GONE);
		searchInput = (EditText) findViewById(android.R.id.edit);
		listView = (ListView)findViewById(android.R.id.list);
		request("api.firstaid.find_firstaid_first_class_list", new JSONObject());

		searchButton = (Button) findViewById(R.id.searchButton);
		searchButton.setOnClickListener(new CategorySearchClickListener(this));
		initTitleBar();
	}

}
