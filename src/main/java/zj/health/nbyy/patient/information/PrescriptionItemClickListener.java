/*
 * Item-click listener for the prescription history list that opens PatientDetail for the tapped
 * prescription.
 */
package zj.health.nbyy.patient.information;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;

/** Opens the tapped prescription. */
class PrescriptionItemClickListener implements AdapterView.OnItemClickListener {
	private final MyPatientHisList list;

	PrescriptionItemClickListener(MyPatientHisList list) {
		this.list = list;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The row's prescription comes from the static prescriptions list at the tapped position
		// and goes whole as the "obj" extra, so its object must be Serializable or the cast
		// throws.
		list.startActivity(new Intent(list, PatientDetail.class).putExtra("obj",
				(Serializable) MyPatientHisList.prescriptions.get(position)));
	}
}
