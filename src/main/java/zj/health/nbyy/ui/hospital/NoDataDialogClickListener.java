package zj.health.nbyy.ui.hospital;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * OK on "nothing near": closes the dialog and the empty list.
 */
class NoDataDialogClickListener implements DialogInterface.OnClickListener {
	private final Activity activity;

	NoDataDialogClickListener(Activity activity) {
		this.activity = activity;
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.finish();
	}
}
