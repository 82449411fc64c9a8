/*
 * Marker 2 with score 1: a click stores 1, negative, in scoreC.
 */
package zj.health.nbyy.ui.toolList;

import android.widget.Button;

/** HBeAg negative. */
class HbeAgNegativeListener extends HbsAgPositiveListener {
	HbeAgNegativeListener(YiGanActivity activity, Button self, Button partner) {
		super(activity, self, partner, 2, 1);
	}
}
