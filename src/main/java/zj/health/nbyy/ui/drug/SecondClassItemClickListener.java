package zj.health.nbyy.ui.drug;

import android.view.View;
import android.widget.AdapterView;

import zj.health.nbyy.model.DrugRelation;

/**
 * A row of a class level: a drug (flag 0) opens its detail, a class opens the level below it.
 */
class SecondClassItemClickListener extends OpenItemClickListener {
	private final DrugSecondClassListActivity list;

	SecondClassItemClickListener(DrugSecondClassListActivity activity) {
		super(activity, activity.classList, DrugDetailActivity.class);
		list = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (list.resultFlag == 0)
			super.onItemClick(parent, view, position, id);
		else
			activity.startActivity(intent(DrugSecondClassListActivity.class, position).putExtra("relationId",
					((DrugRelation) list.relationList.get(position)).relationId));
	}
}
