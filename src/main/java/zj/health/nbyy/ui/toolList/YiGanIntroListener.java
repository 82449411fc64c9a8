package zj.health.nbyy.ui.toolList;

/** Opens the intro page of the 乙肝五项自测. */
class YiGanIntroListener extends BmiIntroListener {
	YiGanIntroListener(ToolListActivity activity) {
		super(activity, "yigan");
	}
}
