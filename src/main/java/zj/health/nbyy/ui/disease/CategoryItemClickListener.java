package zj.health.nbyy.ui.disease;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * On the disease library menu: the screen of the tapped entry (its id is its position); 按字母查询
 * (id 2) has no screen. On a sub-class list: the diseases of the tapped sub-class.
 */
class CategoryItemClickListener extends CommonListItemClickListener {
	private static final Class<?>[] MENU = { CommonDiseaseListActivity.class,
			DiseaseBodyQueryActivity.class, null, DiseaseFacultyQueryActivity.class };
	private final boolean menu;

	CategoryItemClickListener(DiseaseCategoryListActivity activity) {
		super(activity, null, null);
		menu = true;
	}

	CategoryItemClickListener(DiseaseSecondCategoryListActivity activity) {
		super(activity, DiseaseListActivity.class, null);
		menu = false;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (!menu)
			super.onItemClick(parent, view, position, id);
		else if (MENU[position] != null)
			activity.startActivity(new Intent(activity, MENU[position]));
	}
}
