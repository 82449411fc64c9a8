package zj.health.nbyy.ui.toolList;

import android.widget.Button;

/** HBsAg negative. */
class YiGanButtonBListener extends YiGanButtonAListener {
	YiGanButtonBListener(YiGanActivity activity, Button self, Button partner) {
		super(activity, self, partner, 0, 1);
	}
}
