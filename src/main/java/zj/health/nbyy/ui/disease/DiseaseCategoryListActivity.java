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

/**
 * Entry menu of the disease library: four fixed categories, built locally without any request.
 */
public class DiseaseCategoryListActivity extends AbsCommonActivity {
	private EditText searchEdit;
	private ListView listView;
	List categories = new ArrayList();

	@Override
	protected void onCreate(Bundle paramBundle) {

		ActivityManager.getInstance().addActivity(this);

		super.onCreate(paramBundle);
		setContentView(R.layout.common_list);

		this.searchEdit = ((EditText) findViewById(android.R.id.edit));

		// 设置搜索框提示信息
        searchEdit.setHint(R.string.search_disease);

		this.listView = ((ListView) findViewById(android.R.id.list));

		// 设置不显示搜索框
		LinearLayout search = (LinearLayout) findViewById(R.id.search);
		search.setVisibility(View.GONE);

		// Each entry's position becomes its id (0 to 3), so reordering this array changes the id
		// each entry carries.
		String[] arrayOfString = new String[4];
		arrayOfString[0] = "常见疾病";
		arrayOfString[1] = "按部位查询";
		arrayOfString[2] = "按字母查询";
		arrayOfString[3] = "按科室查询";

		for (int i = 0; i < arrayOfString.length; i++) {
			IdNameItem localIdNameItem = new IdNameItem();
			localIdNameItem.id = i;
			localIdNameItem.name = arrayOfString[i];
			this.categories.add(localIdNameItem);
		}

		this.listView.setAdapter(new ClassListAdapter(this, this.categories));
		this.listView.setOnItemClickListener(new CategoryItemClickListener(
				this));

		initTitleBar();

	}

	@Override
	public final void applyTitle(TextView paramTextView) {
		super.applyTitle(paramTextView);
		paramTextView.setText("疾病库");
	}

	@Override
	public final void onPageLoaded(JSONObject paramJSONObject, int paramInt1,
			int paramInt2, boolean paramBoolean) {

	}

	@Override
	public boolean onKeyDown(int paramInt, KeyEvent paramKeyEvent) {
		// 4 is KeyEvent.KEYCODE_BACK and 67108864 is 0x04000000, Intent.FLAG_ACTIVITY_CLEAR_TOP.
		// Returning false leaves the key unconsumed.
		if (paramInt == 4) {
			Intent intent = new Intent(this, FrontPageActivity.class);
			intent.setFlags(67108864);
			startActivity(intent);
		}
		return false;
	}
}
