/*
 * Runnable that hands the activity to the static PrescriptionMedicalList.showList to show the
 * loaded medicines.
 */
package zj.health.nbyy.ui.healthRecords;

/** Shows the loaded medicines. */
class ShowMedicinesRunnable implements Runnable {
	private final PrescriptionMedicalList activity;

	ShowMedicinesRunnable(PrescriptionMedicalList activity) {
		this.activity = activity;
	}

	public void run() {
		PrescriptionMedicalList.showList(activity);
	}
}
