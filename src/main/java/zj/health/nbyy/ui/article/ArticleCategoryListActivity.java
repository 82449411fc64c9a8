/*
 * Builds a fixed menu of eight article categories and shows it in a list. onCreate fills
 * categories with one map per category (display name, numeric id, icon resource), passes that list
 * to MenuListAdapter and sends item taps to CategoryItemClickListener. Pressing back opens
 * FrontPageActivity with FLAG_ACTIVITY_CLEAR_TOP.
 */
package zj.health.nbyy.ui.article;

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
import zj.health.nbyy.ui.AbsCommonActivity;
import zj.health.nbyy.ui.ActivityManager;
import zj.health.nbyy.ui.FrontPageActivity;

/**
 * 各分类文章列表
 */
public class ArticleCategoryListActivity extends AbsCommonActivity {

	/**
	 * Each entry is a map with "name", "id" and "iconResId" keys. The list is handed to
	 * MenuListAdapter as is, so the order of the adds below is the display order.
	 */
	List categories = new ArrayList();

	protected void onCreate(Bundle savedInstanceState) {
		ActivityManager.getInstance().addActivity(this);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.common_article_list);

		TextView title = (TextView) findViewById(R.id.title);
		// The header text comes from a string resource, not from an intent extra as in the other
		// article screens.
		title.setText(R.string.bt_fp_title7);

		// 健康专题
		Map map = new HashMap();
		map.put("name", "健康专题");
		// Ids do not follow menu order. Position is set only by the order of the adds: "疾病防治",
		// with id 97, is second.
		map.put("id", 2);
		map.put("iconResId", R.drawable.bg_article_title_logo2);
		categories.add(map);

		// 疾病防治
		map = new HashMap();
		map.put("name", "疾病防治");
		map.put("id", 97);
		map.put("iconResId", R.drawable.bg_article_title_logo3);
		categories.add(map);

		// 热点新闻
		map = new HashMap();
		map.put("name", "热点新闻");
		map.put("id", 83);
		map.put("iconResId", R.drawable.bg_article_title_logo4);
		categories.add(map);

		// 饮食保健
		map = new HashMap();
		map.put("name", "饮食保健");
		map.put("id", 84);
		map.put("iconResId", R.drawable.bg_article_title_logo5);
		categories.add(map);

		// 健身美容
		map = new HashMap();
		map.put("name", "健身美容");
		map.put("id", 89);
		map.put("iconResId", R.drawable.bg_article_title_logo6);
		categories.add(map);

		// 妇婴保健
		map = new HashMap();
		map.put("name", "妇婴保健");
		map.put("id", 96);
		map.put("iconResId", R.drawable.bg_article_title_logo7);
		categories.add(map);

		// 中医中药
		map = new HashMap();
		map.put("name", "中医中药");
		map.put("id", 85);
		map.put("iconResId", R.drawable.bg_article_title_logo8);
		categories.add(map);

		// 心理健康
		map = new HashMap();
		map.put("name", "心理健康");
		map.put("id", 87);
		map.put("iconResId", R.drawable.bg_article_title_logo9);
		categories.add(map);

		initTitleBar();

		// The adapter gets this same list object, so every category must be added before this
		// point.
		MenuListAdapter adapter = new MenuListAdapter(this, categories);
		ListView listView = (ListView) findViewById(android.R.id.list);
		listView.setAdapter(adapter);
		// The listener receives only the activity, so it has to look up the tapped entry itself.
		listView.setOnItemClickListener(new CategoryItemClickListener(this));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is the only key handled. FLAG_ACTIVITY_CLEAR_TOP brings back a FrontPageActivity
		// already in the task and drops the activities above it, rather than stacking a new copy.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent intent = new Intent(this, FrontPageActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
		}
		// Returns false for every key, including back, so the event is reported as not consumed.
		return false;
	}
}
