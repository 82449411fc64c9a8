package zj.health.nbyy.ui.toolList;

import android.view.View;
import android.widget.Button;

/**
 * One answer of a marker's pair: selects its button, clears the partner and sets the marker's
 * score, 2 for positive (the pair's first button) or 1 for negative. This one: HBsAg positive.
 */
class HbsAgPositiveListener implements View.OnClickListener {
	private final YiGanActivity activity;
	private final Button self, partner;
	private final int marker, score;

	HbsAgPositiveListener(YiGanActivity activity, Button self, Button partner) {
		this(activity, self, partner, 0, 2);
	}

	HbsAgPositiveListener(YiGanActivity activity, Button self, Button partner, int marker, int score) {
		this.activity = activity;
		this.self = self;
		this.partner = partner;
		this.marker = marker;
		this.score = score;
	}

	public void onClick(View v) {
		self.setSelected(true);
		partner.setSelected(false);
		switch (marker) {
		case 0: activity.scoreA = score; break;
		case 1: activity.scoreB = score; break;
		case 2: activity.scoreC = score; break;
		case 3: activity.scoreD = score; break;
		default: activity.scoreE = score;
		}
	}
}
