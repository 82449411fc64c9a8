package zj.health.nbyy.ui.drug;

/** Opens and closes the precaution section. */
class PrecautionHeaderClickListener extends SectionTitleClickListener {
	PrecautionHeaderClickListener(CommonDrugDetailActivity activity) {
		super(activity.precautionView);
	}
}
