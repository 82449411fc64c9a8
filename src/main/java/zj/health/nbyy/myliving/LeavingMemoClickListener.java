/*
 * Click listener on the stay detail screen that opens LivingMemoDesc with the shown stay's
 * admission number.
 */
package zj.health.nbyy.myliving;

import android.content.Intent;
import android.view.View;

import zj.health.nbyy.model.AdmissionInfo;

/** Opens the discharge summary of the stay the screen shows. */
class LeavingMemoClickListener implements View.OnClickListener {
	private final LivingDetail activity;

	LeavingMemoClickListener(LivingDetail activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		// The stay comes from the static admissions list at the intent's "position" index, so that
		// list must still hold the rows the index was taken from.
		AdmissionInfo admission = (AdmissionInfo) MyLivingHisList.admissions.get(activity.getIntent().getIntExtra("position", -1));
		activity.startActivity(new Intent(activity, LivingMemoDesc.class).putExtra("admissionNo", admission.admissionNo));
	}
}
