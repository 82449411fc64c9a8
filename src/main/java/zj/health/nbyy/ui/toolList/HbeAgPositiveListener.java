/*
 * Marker 2 with score 2: a click stores 2, positive, in scoreC.
 */
package zj.health.nbyy.ui.toolList;

import android.widget.Button;

/** HBeAg positive. */
class HbeAgPositiveListener extends HbsAgPositiveListener {
	HbeAgPositiveListener(YiGanActivity activity, Button self, Button partner) {
		super(activity, self, partner, 2, 2);
	}
}
