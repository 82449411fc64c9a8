package zj.health.nbyy.ui.toolList;

/** Opens the intro page of the 吸烟危害自测. */
class SmokingIntroListener extends BmiIntroListener {
	SmokingIntroListener(ToolListActivity activity) {
		super(activity, "smoking");
	}
}
