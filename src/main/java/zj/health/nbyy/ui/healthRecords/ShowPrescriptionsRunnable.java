/*
 * Runnable that hands the activity to the static PrescriptionList.showList to show the loaded
 * prescriptions.
 */
package zj.health.nbyy.ui.healthRecords;

/** Shows the loaded prescriptions. */
class ShowPrescriptionsRunnable implements Runnable {
	private final PrescriptionList activity;

	ShowPrescriptionsRunnable(PrescriptionList activity) {
		this.activity = activity;
	}

	public void run() {
		PrescriptionList.showList(activity);
	}
}
