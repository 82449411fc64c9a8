/*
 * Copies the introduction from the obj object of the activity's last reply into the description
 * view.
 */
package zj.health.nbyy.ui.registered;

import org.json.JSONObject;

/**
 * Shows the department's description from the last reply.
 */
class TimeListRefreshRunnable implements Runnable {
	private final ShowTimeList activity;

	TimeListRefreshRunnable(ShowTimeList activity) {
		this.activity = activity;
	}

	public void run() {
		JSONObject department = activity.returnParams.optJSONObject("obj");
		// A reply without obj leaves the text unchanged; a missing introduction sets empty text,
		// because optString returns "".
		if (department != null)
			activity.departNameDesc.setText(department.optString("introduction"));
	}
}
