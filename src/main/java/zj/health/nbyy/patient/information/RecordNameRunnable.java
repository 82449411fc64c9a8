/*
 * Runnable that shows the name it was built with as a message on the prescription history screen,
 * through MessageUtil.showMessage with false.
 */
package zj.health.nbyy.patient.information;

import zj.health.nbyy.util.MessageUtil;

/** Shows the record name the server answered with. */
class RecordNameRunnable implements Runnable {
	private final MyPatientHisList activity;
	private final String name;

	RecordNameRunnable(MyPatientHisList activity, int id, String name) {
		this.activity = activity;
		this.name = name;
	}

	public void run() {
		MessageUtil.showMessage(activity, name, false);
	}
}
