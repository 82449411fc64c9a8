/*
 * Marker 3 with score 1: a click stores 1, negative, in scoreD.
 */
package zj.health.nbyy.ui.toolList;

import android.widget.Button;

/** HBeAb negative. */
class HbeAbNegativeListener extends HbsAgPositiveListener {
	HbeAbNegativeListener(YiGanActivity activity, Button self, Button partner) {
		super(activity, self, partner, 3, 1);
	}
}
