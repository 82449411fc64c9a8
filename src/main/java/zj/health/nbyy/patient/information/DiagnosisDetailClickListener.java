/*
 * Click listener on the patient detail screen that opens DiagnosisDetailActivity; its intent
 * carries no extras.
 */
package zj.health.nbyy.patient.information;

import android.content.Intent;
import android.view.View;

/** Opens the diagnosis detail. */
class DiagnosisDetailClickListener implements View.OnClickListener {
	private final PatientDetail activity;

	DiagnosisDetailClickListener(PatientDetail activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.startActivity(new Intent(activity, DiagnosisDetailActivity.class));
	}
}
