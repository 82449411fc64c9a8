/*
 * Marker 4 falls to the default case, so a click sets scoreE to 1.
 */
package zj.health.nbyy.ui.toolList;

import android.widget.Button;

/** HBcAb negative. */
class HbcAbNegativeListener extends HbsAgPositiveListener {
	HbcAbNegativeListener(YiGanActivity activity, Button self, Button partner) {
		super(activity, self, partner, 4, 1);
	}
}
