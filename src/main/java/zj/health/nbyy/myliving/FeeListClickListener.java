/*
 * Opens the fee category list of the stay given at construction, passing its admission number
 * under "admissionNo".
 */
package zj.health.nbyy.myliving;

import android.content.Intent;
import android.view.View;

import zj.health.nbyy.model.AdmissionInfo;

/** Opens the stay's fee categories. */
class FeeListClickListener implements View.OnClickListener {
	private final LivingDetail activity;
	private final AdmissionInfo admission;

	FeeListClickListener(LivingDetail activity, AdmissionInfo admission) {
		this.activity = activity;
		this.admission = admission;
	}

	public void onClick(View v) {
		// The admission number is fixed when the listener is built, so each stay needs a listener
		// of its own.
		activity.startActivity(new Intent(activity, MyLivingFeeList.class).putExtra("admissionNo", admission.admissionNo));
	}
}
