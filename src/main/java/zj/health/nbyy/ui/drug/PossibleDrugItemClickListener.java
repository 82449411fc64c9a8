package zj.health.nbyy.ui.drug;

/** A possible drug: opens its detail. */
class PossibleDrugItemClickListener extends DrugItemClickListener {
	PossibleDrugItemClickListener(CommonDrugListActivity activity) {
		super(activity);
	}
}
