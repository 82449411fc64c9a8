package zj.health.nbyy.ui.drug;

/** A common drug: opens its detail. */
class DrugItemClickListener extends OpenItemClickListener {
	DrugItemClickListener(CommonDrugListActivity activity) {
		super(activity, activity.drugList, CommonDrugDetailActivity.class);
	}
}
