/*
 * Handler that passes every message it receives to MyPatientHisList.onMessage, with the message's
 * what code alongside the message.
 */
package zj.health.nbyy.patient.information;

import android.os.Handler;
import android.os.Message;

/** Hands the list's messages to the screen. */
class PatientHisHandler extends Handler {
	private final MyPatientHisList activity;

	PatientHisHandler(MyPatientHisList activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.onMessage(msg.what, msg);
	}
}
