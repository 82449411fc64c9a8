/*
 * Click handler that opens MyHisRegesitListActivity with no extras, keeping the personal centre on
 * the back stack.
 */
package zj.health.nbyy.ui.info;

import android.content.Intent;
import android.view.View;

/**
 * Opens the booking history.
 */
class HisRegistClickListener implements View.OnClickListener {
	private final InformationActivity activity;

	HisRegistClickListener(InformationActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.startActivity(new Intent(activity, MyHisRegesitListActivity.class));
	}
}
