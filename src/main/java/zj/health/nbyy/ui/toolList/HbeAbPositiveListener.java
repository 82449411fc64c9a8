/*
 * Marker 3 with score 2: a click stores 2, positive, in scoreD.
 */
package zj.health.nbyy.ui.toolList;

import android.widget.Button;

/** HBeAb positive. */
class HbeAbPositiveListener extends HbsAgPositiveListener {
	HbeAbPositiveListener(YiGanActivity activity, Button self, Button partner) {
		super(activity, self, partner, 3, 2);
	}
}
