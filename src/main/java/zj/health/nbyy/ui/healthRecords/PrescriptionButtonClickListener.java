/*
 * Opens the prescription list for the visit on the record detail screen.
 */
package zj.health.nbyy.ui.healthRecords;

import android.content.Intent;
import android.view.View;

/** Opens the visit's prescriptions. */
class PrescriptionButtonClickListener implements View.OnClickListener {
	private final OutPataentRecordsDetailActivity activity;

	PrescriptionButtonClickListener(OutPataentRecordsDetailActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		// Sends activity.record's clinic id as "clinicId", so the record must be set before a tap.
		activity.startActivity(new Intent(activity, PrescriptionList.class).putExtra("clinicId", activity.record.getClinicId()));
	}
}
