/*
 * Opens the medicine list of a tapped prescription.
 */
package zj.health.nbyy.ui.healthRecords;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import zj.health.nbyy.model.Prescription;

/** Opens the tapped prescription's medicines. */
class PrescriptionItemClickListener implements AdapterView.OnItemClickListener {
	private final PrescriptionList list;

	PrescriptionItemClickListener(PrescriptionList list) {
		this.list = list;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The position indexes the static PrescriptionList.prescriptions rather than the adapter,
		// so that list must hold Prescription objects in row order.
		Prescription prescription = (Prescription) PrescriptionList.prescriptions.get(position);
		// Both clinicId and seqno are sent to name the prescription.
		list.startActivity(new Intent(list, PrescriptionMedicalList.class).putExtra("clinicId", prescription.getClinicId())
				.putExtra("seqno", prescription.getSeqno()));
	}
}
