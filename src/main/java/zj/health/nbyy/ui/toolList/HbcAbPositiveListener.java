/*
 * Marker 4 falls to the default case, so a click sets scoreE to 2.
 */
package zj.health.nbyy.ui.toolList;

import android.widget.Button;

/** HBcAb positive. */
class HbcAbPositiveListener extends HbsAgPositiveListener {
	HbcAbPositiveListener(YiGanActivity activity, Button self, Button partner) {
		super(activity, self, partner, 4, 2);
	}
}
