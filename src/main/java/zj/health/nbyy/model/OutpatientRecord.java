package zj.health.nbyy.model;

import org.json.JSONObject;

/**
 * One outpatient visit of the patient.
 */
public class OutpatientRecord {
	private final String clinicId, title, date;

	public OutpatientRecord(JSONObject obj) {
		clinicId = obj.optString("clinicId");
		title = obj.optString("title");
		date = obj.optString("date");
	}

	public String getClinicId() {
		return clinicId;
	}

	public String getTitle() {
		return title;
	}

	public String getDate() {
		return date;
	}
}
