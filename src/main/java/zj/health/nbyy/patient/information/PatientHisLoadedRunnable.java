/*
 * Runnable that redraws the prescription history list by calling MyPatientHisList.showList on its
 * activity.
 */
package zj.health.nbyy.patient.information;

/** Shows the loaded prescriptions. */
class PatientHisLoadedRunnable implements Runnable {
	private final MyPatientHisList activity;

	PatientHisLoadedRunnable(MyPatientHisList activity, boolean lastPage) {
		this.activity = activity;
	}

	public void run() {
		MyPatientHisList.showList(activity);
	}
}
