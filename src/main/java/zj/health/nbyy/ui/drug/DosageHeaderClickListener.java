package zj.health.nbyy.ui.drug;

/** Opens and closes the dosage section. */
class DosageHeaderClickListener extends SectionTitleClickListener {
	DosageHeaderClickListener(CommonDrugDetailActivity activity) {
		super(activity.dosageView);
	}
}
