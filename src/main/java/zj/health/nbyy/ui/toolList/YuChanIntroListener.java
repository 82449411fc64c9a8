package zj.health.nbyy.ui.toolList;

/** Opens the intro page of the 预产期自测. */
class YuChanIntroListener extends BmiIntroListener {
	YuChanIntroListener(ToolListActivity activity) {
		super(activity, "yuchangqi");
	}
}
