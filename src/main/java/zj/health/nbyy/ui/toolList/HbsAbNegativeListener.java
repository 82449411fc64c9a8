/*
 * Marker 1 with score 1: a click stores 1, negative, in scoreB.
 */
package zj.health.nbyy.ui.toolList;

import android.widget.Button;

/** HBsAb negative. */
class HbsAbNegativeListener extends HbsAgPositiveListener {
	HbsAbNegativeListener(YiGanActivity activity, Button self, Button partner) {
		super(activity, self, partner, 1, 1);
	}
}
