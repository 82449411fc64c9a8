package zj.health.nbyy.ui.toolList;

import android.widget.Button;

/** HBeAg negative. */
class YiGanButtonFListener extends YiGanButtonAListener {
	YiGanButtonFListener(YiGanActivity activity, Button self, Button partner) {
		super(activity, self, partner, 2, 1);
	}
}
