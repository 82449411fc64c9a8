package zj.health.nbyy.ui.drug;

/** Opens and closes the interaction section. */
class InteractionTitleClickListener extends SectionTitleClickListener {
	InteractionTitleClickListener(DrugDetailActivity activity) {
		super(activity.interactionView);
	}
}
