package zj.health.nbyy.ui.toolList;

/** Opens the intro page of the 乙肝五项自测. */
class ToolButton4Listener extends ToolButton1Listener {
	ToolButton4Listener(ToolListActivity activity) {
		super(activity, "yigan");
	}
}
