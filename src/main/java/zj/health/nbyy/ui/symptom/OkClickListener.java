package zj.health.nbyy.ui.symptom;

import android.content.Intent;
import android.view.View;
import zj.health.nbyy.ui.info.UserSignActivity;

/**
 * Takes the user to registration, in place of the reminder.
 */
class OkClickListener implements View.OnClickListener {
	private final CheckFalseActivity activity;

	OkClickListener(CheckFalseActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.startActivity(new Intent(activity, UserSignActivity.class));
		activity.finish();
	}
}
