/*
 * Shows the common-disease list from a static list shared by every instance, starts a background
 * load only when that list is empty, and hands search keywords to DiseaseSearchActivity.
 */
package zj.health.nbyy.ui.disease;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import zj.health.nbyy.R;
import zj.health.nbyy.adapter.ClassListAdapter;
import zj.health.nbyy.ui.AbsSearchActivity;
import zj.health.nbyy.ui.ActivityManager;

public class CommonDiseaseListActivity extends AbsSearchActivity {
	/**
	 * Static, so its contents outlive any one activity instance and a later instance finds it
	 * filled and skips the load.
	 */
	public static List diseases = new ArrayList();

	private ListView listView;
	private EditText searchEdit;

	final void setupList() {
		// The list is kept in a static field, so it is only loaded once
		if (diseases.size() == 0) {
			showProgress();
			new DiseaseListLoader(this).start();
		}
		// The adapter is set right away even when a load has just started, so the list can show
		// empty at first.
		listView.setAdapter(new ClassListAdapter(this, diseases));
		listView.setOnItemClickListener(new CommonDiseaseClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		ActivityManager.getInstance().addActivity(this);

		super.onCreate(savedInstanceState);
		setContentView(R.layout.common_list);

		this.listView = ((ListView) findViewById(android.R.id.list));
		this.searchEdit = ((EditText) findViewById(android.R.id.edit));

		setupList();
		bindViews();
		initTitleBar();
	}

	@Override
	public final void applyTitle(TextView tv) {
		tv.setText("常见疾病");
	}

	@Override
	public final void onSearch(String keywords) {
		// Search runs in a separate activity, which gets the keywords under the "keywords" extra.
		Intent intent = new Intent(this, DiseaseSearchActivity.class);
		intent.putExtra("keywords", keywords);
		startActivity(intent);
	}
}
