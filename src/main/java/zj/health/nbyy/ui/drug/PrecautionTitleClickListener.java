package zj.health.nbyy.ui.drug;

/** Opens and closes the precaution section. */
class PrecautionTitleClickListener extends SectionTitleClickListener {
	PrecautionTitleClickListener(DrugDetailActivity activity) {
		super(activity.precautionView);
	}
}
