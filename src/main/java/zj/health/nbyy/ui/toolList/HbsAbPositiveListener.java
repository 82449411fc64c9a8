/*
 * Marker 1 with score 2: a click stores 2, positive, in scoreB.
 */
package zj.health.nbyy.ui.toolList;

import android.widget.Button;

/** HBsAb positive. */
class HbsAbPositiveListener extends HbsAgPositiveListener {
	HbsAbPositiveListener(YiGanActivity activity, Button self, Button partner) {
		super(activity, self, partner, 1, 2);
	}
}
