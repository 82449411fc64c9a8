package zj.health.nbyy.info_fullcheck;

import android.content.Intent;
import android.view.View;

/**
 * "住院": the lab reports of a hospital stay, starting from the list of stays.
 */
class FullCheckTypeInpatientListener implements View.OnClickListener {
	private final FullCheckType activity;

	FullCheckTypeInpatientListener(FullCheckType activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.startActivity(new Intent(activity, LivingHisList.class));
	}
}
