package zj.health.nbyy.ui.toolList;

/** Opens the intro page of the 预产期自测. */
class ToolButton3Listener extends ToolButton1Listener {
	ToolButton3Listener(ToolListActivity activity) {
		super(activity, "yuchangqi");
	}
}
