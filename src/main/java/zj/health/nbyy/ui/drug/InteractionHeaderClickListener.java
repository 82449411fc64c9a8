package zj.health.nbyy.ui.drug;

/** Opens and closes the interaction section. */
class InteractionHeaderClickListener extends SectionTitleClickListener {
	InteractionHeaderClickListener(CommonDrugDetailActivity activity) {
		super(activity.interactionView);
	}
}
