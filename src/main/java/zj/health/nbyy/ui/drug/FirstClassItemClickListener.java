package zj.health.nbyy.ui.drug;

import android.view.View;
import android.widget.AdapterView;

import zj.health.nbyy.model.DrugRelation;

/** A top drug class: opens the next level with the class's id, relation id and name. */
class FirstClassItemClickListener extends OpenItemClickListener {
	private final DrugFirstClassListActivity list;

	FirstClassItemClickListener(DrugFirstClassListActivity activity) {
		super(activity, activity.classList, DrugSecondClassListActivity.class);
		list = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.startActivity(intent(DrugSecondClassListActivity.class, position).putExtra("relationId",
				((DrugRelation) list.relationList.get(position)).relationId));
	}
}
