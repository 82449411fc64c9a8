/*
 * Shows a fixed menu of four drug sections with ids 1 to 4, built in code without any request.
 * Item taps go to DrugMenuItemClickListener and the search button to CategorySearchClickListener.
 */
package zj.health.nbyy.ui.drug;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import zj.health.nbyy.R;
import zj.health.nbyy.adapter.ClassListAdapter;
import zj.health.nbyy.model.IdNameItem;
import zj.health.nbyy.ui.AbsCommonActivity;
import zj.health.nbyy.ui.ActivityManager;

public class DrugCategoryActivity extends AbsCommonActivity {


	private ListView listView;
	private List<IdNameItem> categoryList = new ArrayList<IdNameItem>();
	EditText searchInput;
	String keyword;
	private Button searchButton;

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ActivityManager.getInstance().addActivity(this);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.common_list);
		LinearLayout searchBox = (LinearLayout) findViewById(R.id.search);
		// The search box is hidden, though searchButton still gets a listener below.
		searchBox.setVisibility(View.GONE);
		searchInput = (EditText) findViewById(android.R.id.edit);
		listView = (ListView) findViewById(android.R.id.list);
		IdNameItem item = new IdNameItem();
		item.name = "常用药物";
		item.id = 1;
		categoryList.add(item);
		// The variable is reassigned to a new object before each add, so the four entries stay
		// distinct.
		item = new IdNameItem();
		item.name = "药物分类";
		item.id = 2;
		categoryList.add(item);
		item = new IdNameItem();
		item.name = "用药须知";
		item.id = 3;
		categoryList.add(item);
		item = new IdNameItem();
		item.name = "抢救药物";
		item.id = 4;
		categoryList.add(item);
		listView.setAdapter(new ClassListAdapter(this, categoryList));
		listView.setOnItemClickListener(new DrugMenuItemClickListener(this));
		searchButton = (Button) findViewById(R.id.searchButton);
		searchButton.setOnClickListener(new CategorySearchClickListener(this));
		initTitleBar();
	}

	@Override
	public final void applyTitle(TextView tv) {
		// super.applyTitle runs first, and any text it sets is then overwritten.
		super.applyTitle(tv);
		tv.setText("药物库");
	}
}
