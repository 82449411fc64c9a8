package zj.health.nbyy.ui.drug;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * The drug library menu: rows 1 to 4 open common drugs, the classes, the guidance and the
 * rescue drugs.
 */
class DrugMenuItemClickListener implements AdapterView.OnItemClickListener {
	private final DrugCategoryActivity activity;

	DrugMenuItemClickListener(DrugCategoryActivity activity) {
		this.activity = activity;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Class<?> target;
		switch ((int) id) {
		case 1:
			target = CommonDrugFirstClassListActivity.class;
			break;
		case 2:
			target = DrugFirstClassListActivity.class;
			break;
		case 3:
			target = DrugGuidelinesFirstClassListActivity.class;
			break;
		default:
			target = DrugRescueListActivity.class;
			break;
		}
		activity.startActivity(new Intent(activity, target));
	}
}
