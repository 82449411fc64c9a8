/*
 * Positive button of the cancel-confirmation dialog: opens CancelReasonActivity for a result with
 * request code 1, passing the record's verification code along.
 */
package zj.health.nbyy.ui.his_regist;

import android.content.DialogInterface;
import android.content.Intent;

/**
 * Asks for the verification code and the reason of the cancelling.
 */
class ConfirmDialogListener implements DialogInterface.OnClickListener {
	private final HisRegistDetailActivity activity;

	ConfirmDialogListener(HisRegistDetailActivity activity) {
		this.activity = activity;
	}

	public void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(activity, CancelReasonActivity.class);
		// The extra is named verfyCode, so whoever reads it must use that spelling.
		activity.startActivityForResult(intent.putExtra("verfyCode", activity.record.getVerifyCode()), 1);
	}
}
