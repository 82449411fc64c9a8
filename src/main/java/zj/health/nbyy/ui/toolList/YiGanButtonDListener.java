package zj.health.nbyy.ui.toolList;

import android.widget.Button;

/** HBsAb negative. */
class YiGanButtonDListener extends YiGanButtonAListener {
	YiGanButtonDListener(YiGanActivity activity, Button self, Button partner) {
		super(activity, self, partner, 1, 1);
	}
}
