/*
 * Dismisses the confirmation dialog and nothing else, so the booking and the detail screen stay as
 * they are.
 */
package zj.health.nbyy.ui.his_regist;

import android.content.DialogInterface;

/**
 * Keeps the booking.
 */
class CancelDialogListener implements DialogInterface.OnClickListener {
	CancelDialogListener(HisRegistDetailActivity activity) {
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
