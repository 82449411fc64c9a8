/*
 * A dialog button handler that dismisses the dialog and leaves the activity open.
 */
package zj.health.nbyy.ui.symptom;

import android.content.DialogInterface;

class EmptySearchOkListener implements DialogInterface.OnClickListener {
	EmptySearchOkListener(DiseaseListActivity activity) {
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
