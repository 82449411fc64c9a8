package zj.health.nbyy.ui.toolList;

import android.widget.Button;

/** HBcAb positive. */
class YiGanButtonIListener extends YiGanButtonAListener {
	YiGanButtonIListener(YiGanActivity activity, Button self, Button partner) {
		super(activity, self, partner, 4, 2);
	}
}
