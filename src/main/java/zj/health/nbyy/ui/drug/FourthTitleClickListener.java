package zj.health.nbyy.ui.drug;

/** Opens and closes the eighth section. */
class FourthTitleClickListener extends SectionTitleClickListener {
	FourthTitleClickListener(DrugDetailActivity activity) {
		super(activity.contentWebView8);
	}
}
