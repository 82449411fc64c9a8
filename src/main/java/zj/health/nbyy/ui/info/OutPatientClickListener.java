package zj.health.nbyy.ui.info;

import android.content.Intent;
import android.view.View;

import zj.health.nbyy.ui.healthRecords.OutPataentRecordsListActivity;

/**
 * Opens the outpatient records (subclasses: another record screen), or the profile while it lacks
 * the name or ID card.
 */
class OutPatientClickListener implements View.OnClickListener {
	private final InformationActivity activity;
	private final Class<?> target;

	OutPatientClickListener(InformationActivity activity) {
		this(activity, OutPataentRecordsListActivity.class);
	}

	OutPatientClickListener(InformationActivity activity, Class<?> target) {
		this.activity = activity;
		this.target = target;
	}

	public void onClick(View v) {
		if (activity.isProfileIncomplete()) {
			activity.handler.obtainMessage(0, "请先完善姓名和身份证号").sendToTarget();
			activity.startActivity(new Intent(activity, UserInfoDetailActivity.class));
		} else
			activity.startActivity(new Intent(activity, target));
	}
}
