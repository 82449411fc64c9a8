/*
 * Click handler that closes the cancel-reason screen with result code 1001, not RESULT_OK, so no
 * reason is handed back.
 */
package zj.health.nbyy.ui.his_regist;

import android.view.View;

/**
 * Keeps the booking.
 */
class CancelClickListener implements View.OnClickListener {
	private final CancelReasonActivity activity;

	CancelClickListener(CancelReasonActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.setResult(1001);
		activity.finish();
	}
}
