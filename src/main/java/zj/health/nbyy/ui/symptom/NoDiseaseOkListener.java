package zj.health.nbyy.ui.symptom;

import android.content.DialogInterface;

/**
 * No possible disease: the empty list is left.
 */
class NoDiseaseOkListener implements DialogInterface.OnClickListener {
	private final DiseaseListActivity activity;

	NoDiseaseOkListener(DiseaseListActivity activity) {
		this.activity = activity;
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.finish();
	}
}
