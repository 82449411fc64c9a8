package zj.health.nbyy.ui.info;

import android.content.Intent;
import android.view.View;

import zj.health.nbyy.ui.FrontPageActivity;

/**
 * The personal centre's back button: returns to the front page, as the back key does.
 */
class BackClickListener implements View.OnClickListener {
	private final InformationActivity activity;

	BackClickListener(InformationActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		Intent intent = new Intent(activity, FrontPageActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		activity.startActivity(intent);
		activity.finish();
	}
}
