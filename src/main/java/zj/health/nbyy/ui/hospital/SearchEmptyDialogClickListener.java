package zj.health.nbyy.ui.hospital;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * OK on "nothing to search for": closes the dialog.
 */
class SearchEmptyDialogClickListener implements DialogInterface.OnClickListener {
	SearchEmptyDialogClickListener(Activity activity) {
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
