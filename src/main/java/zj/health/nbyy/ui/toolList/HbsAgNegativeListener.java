/*
 * Marker 0 with score 1: a click stores 1, negative, in scoreA.
 */
package zj.health.nbyy.ui.toolList;

import android.widget.Button;

/** HBsAg negative. */
class HbsAgNegativeListener extends HbsAgPositiveListener {
	HbsAgNegativeListener(YiGanActivity activity, Button self, Button partner) {
		super(activity, self, partner, 0, 1);
	}
}
