/*
 * Builds a three-row menu in the shared common_list layout with its search bar hidden, feeds it to
 * MenuListAdapter, and passes row clicks to an ItemClickListener that receives this activity.
 */
package zj.health.nbyy.ui.yimiao;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import zj.health.nbyy.R;
import zj.health.nbyy.adapter.MenuListAdapter;
import zj.health.nbyy.ui.ActivityManager;

public class YiMiaoActivity extends zj.health.nbyy.ui.AbsCommonActivity {
	/**
	 * Rows for MenuListAdapter, one map each with name, id and iconResId; list position
	 * follows insertion order.
	 */
	List items = new ArrayList();

	@Override
	public final void applyTitle(TextView titleView) {
		titleView.setText("疫苗接种提醒");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Registration comes before super.onCreate, so the ActivityManager singleton tracks the
		// activity from the start of its setup.
		ActivityManager.getInstance().addActivity(this);
		super.onCreate(savedInstanceState);
		// common_list brings a search bar this menu does not use; the next step sets it GONE,
		// which also gives its space to the list.
		setContentView(R.layout.common_list);
		((LinearLayout) findViewById(R.id.search))
				.setVisibility(View.GONE);

		initTitleBar();

		// Each row is a raw HashMap with name, id and iconResId keys, and all three rows share one
		// icon.
		Map item1 = new HashMap();
		item1.put("name", "按疫苗名称查询");
		item1.put("id", 0x51);
		item1.put("iconResId", R.drawable.encyclopedias_title_logo7);
		items.add(item1);

		Map item2 = new HashMap();
		item2.put("name", "按出生日期查询");
		item2.put("id", 0x61);
		item2.put("iconResId", R.drawable.encyclopedias_title_logo7);
		items.add(item2);

		Map item3 = new HashMap();
		item3.put("name", "疫苗接种须知");
		item3.put("id", 0x61);
		item3.put("iconResId", R.drawable.encyclopedias_title_logo7);
		items.add(item3);

		// The adapter is built once every row is in items, so the first draw already shows all
		// three.
		MenuListAdapter adapter = new MenuListAdapter(
				this, this.items);
		ListView listView = (ListView) findViewById(android.R.id.list);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new ItemClickListener(this));

	}
}
