package zj.health.nbyy.ui.toolList;

import android.widget.Button;

/** HBeAb negative. */
class YiGanButtonHListener extends YiGanButtonAListener {
	YiGanButtonHListener(YiGanActivity activity, Button self, Button partner) {
		super(activity, self, partner, 3, 1);
	}
}
