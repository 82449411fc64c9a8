/*
 * Click listener on the patient detail screen that opens PrescriptionDetailActivity for the shown
 * prescription.
 */
package zj.health.nbyy.patient.information;

import android.content.Intent;
import android.view.View;

/** Opens the prescription's detail. */
class PrescriptionDetailClickListener implements View.OnClickListener {
	private final PatientDetail activity;

	PrescriptionDetailClickListener(PatientDetail activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		// The detail screen receives only the prescription's presId, taken from the activity's
		// prescription field.
		activity.startActivity(new Intent(activity, PrescriptionDetailActivity.class).putExtra("presId",
				activity.prescription.presId));
	}
}
