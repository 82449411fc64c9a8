package zj.health.nbyy.ui.drug;

/** Opens and closes the sixth section. */
class SecondTitleClickListener extends SectionTitleClickListener {
	SecondTitleClickListener(DrugDetailActivity activity) {
		super(activity.contentWebView6);
	}
}
