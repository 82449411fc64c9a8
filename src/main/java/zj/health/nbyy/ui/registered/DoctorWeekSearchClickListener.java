/*
 * Builds a doctor search request from the shared booking-window dates and the typed name, then
 * sends it through the activity's request; the reply is handled elsewhere.
 */
package zj.health.nbyy.ui.registered;

import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

import zj.health.nbyy.ui.info.InformationActivity;

/**
 * Searches the doctors working in the booking window by name; the reply replaces the list.
 */
class DoctorWeekSearchClickListener implements View.OnClickListener {
	private final RegisteredDoctorWeekList activity;

	DoctorWeekSearchClickListener(RegisteredDoctorWeekList activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		JSONObject params = new JSONObject();
		try {
			params.put("begDate", InformationActivity.registDate);
			params.put("endDate", InformationActivity.registEndDate);
			// The doctor id is always "0"; the typed name is trimmed, so blank input sends an
			// empty key.
			params.put("doctorId", "0");
			params.put("key", activity.searchInput.getText().toString().trim());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		activity.request("api.doctor.list", params);
	}
}
