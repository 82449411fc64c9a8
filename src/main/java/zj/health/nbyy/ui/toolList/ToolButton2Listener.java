package zj.health.nbyy.ui.toolList;

/** Opens the intro page of the 吸烟危害自测. */
class ToolButton2Listener extends ToolButton1Listener {
	ToolButton2Listener(ToolListActivity activity) {
		super(activity, "smoking");
	}
}
