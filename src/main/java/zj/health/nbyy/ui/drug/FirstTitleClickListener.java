package zj.health.nbyy.ui.drug;

/** Opens and closes the fifth section. */
class FirstTitleClickListener extends SectionTitleClickListener {
	FirstTitleClickListener(DrugDetailActivity activity) {
		super(activity.contentWebView5);
	}
}
