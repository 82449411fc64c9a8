/*
 * OK handler for the no-drug dialog: it only dismisses the dialog, and the activity passed in is
 * not kept.
 */
package zj.health.nbyy.ui.drug;

import android.content.DialogInterface;

/** The dialog's OK: closes it. */
class NoDrugOkListener implements DialogInterface.OnClickListener {
	NoDrugOkListener(CommonDrugListActivity activity) {
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
