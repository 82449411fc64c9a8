/*
 * Item-click listener for the health encyclopedia list. It maps the tapped row to the screen of
 * its library and opens that screen.
 */
package zj.health.nbyy.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import zj.health.nbyy.ui.disease.DiseaseCategoryListActivity;
import zj.health.nbyy.ui.drug.DrugCategoryActivity;
import zj.health.nbyy.ui.firstaid.FirstAidCategoryListActivity;
import zj.health.nbyy.ui.fullcheck.FullCheckCategoryListActivity;
import zj.health.nbyy.ui.toolList.ToolListActivity;
import zj.health.nbyy.ui.yimiao.YiMiaoActivity;

/**
 * The health encyclopedia's rows, each opening its library. Dispatches on the row's position:
 * two rows carry the same id 97.
 */
class EncyclopediaItemClickListener implements AdapterView.OnItemClickListener {
	private final HealthListActivity activity;

	EncyclopediaItemClickListener(HealthListActivity activity) {
		this.activity = activity;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Class<?> target = null;
		// Dispatch uses the row's position because two rows share id 97. Reordering the list's
		// rows therefore changes which screen each row opens.
		switch (position) {
		case 0:
			target = DiseaseCategoryListActivity.class;
			break;
		case 1:
			target = DrugCategoryActivity.class;
			break;
		case 2:
			target = FirstAidCategoryListActivity.class;
			break;
		case 3:
			target = FullCheckCategoryListActivity.class;
			break;
		case 4:
			target = ToolListActivity.class;
			break;
		case 5:
			target = YiMiaoActivity.class;
			break;
		default:
			break;
		}
		// Positions past 5 leave target null, so a tap there opens nothing.
		if (target != null)
			activity.startActivity(new Intent(activity, target));
	}
}
