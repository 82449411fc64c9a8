package zj.health.nbyy.ui.toolList;

import android.widget.Button;

/** HBeAb positive. */
class YiGanButtonGListener extends YiGanButtonAListener {
	YiGanButtonGListener(YiGanActivity activity, Button self, Button partner) {
		super(activity, self, partner, 3, 2);
	}
}
