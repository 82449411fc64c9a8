/*
 * Opens the prescription detail screen for a tapped medicine.
 */
package zj.health.nbyy.ui.healthRecords;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/** Opens the tapped medicine. */
class MedicineItemClickListener implements AdapterView.OnItemClickListener {
	private final PrescriptionMedicalList list;

	MedicineItemClickListener(PrescriptionMedicalList list) {
		this.list = list;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Only the row index is sent as "position"; no medicine data goes with it, so the detail
		// screen must find the item itself.
		list.startActivity(new Intent(list, PrescriptionDetailActivity.class).putExtra("position", position));
	}
}
