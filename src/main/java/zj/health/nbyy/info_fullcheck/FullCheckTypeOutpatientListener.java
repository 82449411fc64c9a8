package zj.health.nbyy.info_fullcheck;

import android.content.Intent;
import android.view.View;

/**
 * "门诊": the lab reports of an outpatient visit, starting from the list of visits.
 */
class FullCheckTypeOutpatientListener implements View.OnClickListener {
	private final FullCheckType activity;

	FullCheckTypeOutpatientListener(FullCheckType activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.startActivity(new Intent(activity, OutPataentListActivity.class));
	}
}
