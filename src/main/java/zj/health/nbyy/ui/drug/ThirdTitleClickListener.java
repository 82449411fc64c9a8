package zj.health.nbyy.ui.drug;

/** Opens and closes the seventh section. */
class ThirdTitleClickListener extends SectionTitleClickListener {
	ThirdTitleClickListener(DrugDetailActivity activity) {
		super(activity.contentWebView7);
	}
}
