/*
 * Closes the disease detail with finish, returning to the screen beneath it on the back stack.
 */
package zj.health.nbyy.ui.disease;

import android.app.Activity;
import android.view.View;

/**
 * The detail's back button.
 */
class DetailBackClickListener implements View.OnClickListener {
	private final Activity activity;

	DetailBackClickListener(DiseaseDetailActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.finish();
	}
}
