/*
 * Health encyclopedia menu. onCreate registers with ActivityManager, builds six entries as maps
 * holding a name, a numeric id and an icon resource, shows them through a MenuListAdapter and
 * gives item clicks to EncyclopediaItemClickListener. The back key goes to FrontPageActivity.
 */
package zj.health.nbyy.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import zj.health.nbyy.R;
import zj.health.nbyy.adapter.MenuListAdapter;

public class HealthListActivity extends AbsCommonActivity {
	/**
	 * Holds the menu entries as maps, in display order; the constructor creates it and onCreate
	 * fills it.
	 */
	List items;

	public HealthListActivity() {
		items = new ArrayList();
	}

	@Override
	protected void onCreate(Bundle bundle) {
		ActivityManager.getInstance().addActivity(this);
		super.onCreate(bundle);
		setContentView(R.layout.common_article_list);
		((TextView) findViewById(R.id.title)).setText(R.string.bt_fp_title8);
		// Each entry uses the keys name, id and iconResId; the id is boxed with Integer.valueOf
		// and the icon is a drawable resource id.
		Map map = new HashMap();
		map.put("name", "疾病库");
		map.put("id", Integer.valueOf(2));
		map.put("iconResId", R.drawable.bg_article_title_logo2);
		items.add(map);
		Map map1 = new HashMap();
		map1.put("name", "药物库");
		map1.put("id", Integer.valueOf(1));
		map1.put("iconResId", R.drawable.bg_article_title_logo1);
		items.add(map1);
		Map map2 = new HashMap();
		map2.put("name", "急救库");
		map2.put("id", Integer.valueOf(81));
		map2.put("iconResId", R.drawable.bg_article_title_logo3);
		items.add(map2);
		Map map3 = new HashMap();
		map3.put("name", "化验单解读");
		map3.put("id", Integer.valueOf(97));
		map3.put("iconResId", R.drawable.bg_article_title_logo6);
		items.add(map3);
		Map map4 = new HashMap();
		map4.put("name", "健康小工具");
		// This entry has the same id, 97, as the lab-report entry above it, so only the name and
		// icon set them apart.
		map4.put("id", Integer.valueOf(97));
		map4.put("iconResId", R.drawable.bg_article_title_logo4);
		items.add(map4);
		Map map5 = new HashMap();
		map5.put("name", "预防接种");
		map5.put("id", Integer.valueOf(83));
		map5.put("iconResId", R.drawable.bg_article_title_logo5);
		items.add(map5);
		// Runs after setContentView, so the title bar views are present in the layout.
		initTitleBar();
		ListView listView = (ListView) findViewById(android.R.id.list);
		listView.setAdapter(new MenuListAdapter(this, items));
		listView.setOnItemClickListener(new EncyclopediaItemClickListener(this));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key returns to FrontPageActivity, and FLAG_ACTIVITY_CLEAR_TOP finishes any
		// activities stacked above it.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent intent = new Intent(this, FrontPageActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
		}

		// Returns false for every key, after starting FrontPageActivity when the key is back.
		return false;
	}
}
