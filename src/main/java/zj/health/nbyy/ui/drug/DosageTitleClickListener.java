package zj.health.nbyy.ui.drug;

/** Opens and closes the dosage section. */
class DosageTitleClickListener extends SectionTitleClickListener {
	DosageTitleClickListener(DrugDetailActivity activity) {
		super(activity.dosageView);
	}
}
