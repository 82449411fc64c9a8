package zj.health.nbyy.ui.toolList;

import android.widget.Button;

/** HBcAb negative. */
class YiGanButtonJListener extends YiGanButtonAListener {
	YiGanButtonJListener(YiGanActivity activity, Button self, Button partner) {
		super(activity, self, partner, 4, 1);
	}
}
