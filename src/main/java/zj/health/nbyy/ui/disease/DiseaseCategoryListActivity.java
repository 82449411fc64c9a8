/*
 * Entry menu of the disease library. It builds a fixed four-item category list locally, with no
 * network request, and sends the back key to the front page.
 */
package zj.health.nbyy.ui.disease;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import zj.health.nbyy.R;
import zj.health.nbyy.adapter.ClassListAdapter;
import zj.health.nbyy.model.IdNameItem;
import zj.health.nbyy.ui.AbsCommonActivity;
import zj.health.nbyy.ui.ActivityManager;
import zj.health.nbyy.ui.FrontPageActivity;

public class DiseaseCategoryListActivity extends AbsCommonActivity {
	private EditText searchEdit;
	private ListView listView;
	List categories = new ArrayList();

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		ActivityManager.getInstance().addActivity(this);

		super.onCreate(savedInstanceState);
		setContentView(R.layout.common_list);

		this.searchEdit = ((EditText) findViewById(android.R.id.edit));

		// 设置搜索框提示信息
        searchEdit.setHint(R.string.search_disease);

		this.listView = ((ListView) findViewById(android.R.id.list));

		// 设置不显示搜索框
		LinearLayout search = (LinearLayout) findViewById(R.id.search);
		search.setVisibility(View.GONE);

		// The labels mean common diseases, by body part, by letter and by department, and each
		// item's id is its index here, 0 to 3.
		String[] names = new String[4];
		names[0] = "常见疾病";
		names[1] = "按部位查询";
		names[2] = "按字母查询";
		names[3] = "按科室查询";

		for (int i = 0; i < names.length; i++) {
			IdNameItem item = new IdNameItem();
			item.id = i;
			item.name = names[i];
			this.categories.add(item);
		}

		this.listView.setAdapter(new ClassListAdapter(this, this.categories));
		this.listView.setOnItemClickListener(new CategoryItemClickListener(
				this));

		initTitleBar();

	}

	@Override
	public final void applyTitle(TextView tv) {
		// The superclass title is applied first and then overwritten with the fixed library title.
		super.applyTitle(tv);
		tv.setText("疾病库");
	}

	@Override
	public final void onPageLoaded(JSONObject json, int requestCode,
			int page, boolean hasMore) {

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning false leaves the key unconsumed.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// If a FrontPageActivity is already in the task, FLAG_ACTIVITY_CLEAR_TOP closes the
			// activities above it, this one included, instead of stacking another copy.
			Intent intent = new Intent(this, FrontPageActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
		}
		return false;
	}
}
