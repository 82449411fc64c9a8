package zj.health.nbyy.ui.drug;

/** A common drug class: opens its drugs. */
class DrugClassItemClickListener extends OpenItemClickListener {
	DrugClassItemClickListener(CommonDrugFirstClassListActivity activity) {
		super(activity, activity.classList, CommonDrugListActivity.class);
	}
}
