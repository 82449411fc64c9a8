/*
 * Reads one outpatient visit from JSON into final fields, with missing keys giving empty strings.
 */
package zj.health.nbyy.model;

import org.json.JSONObject;

/**
 * One outpatient visit of the patient.
 */
public class OutpatientRecord {
	private final String clinicId, title, date, doctor, orgRegId;

	public OutpatientRecord(JSONObject obj) {
		clinicId = obj.optString("clinicId");
		title = obj.optString("title");
		date = obj.optString("date");
		doctor = obj.optString("doctor");
		orgRegId = obj.optString("orgRegId");
	}

	/**
	 * The outpatient list passes this id as the "MZH" query value when a visit is tapped.
	 */
	public String getClinicId() {
		return clinicId;
	}

	public String getTitle() {
		return title;
	}

	public String getDate() {
		return date;
	}

	public String getDoctor() {
		return doctor;
	}

	public String getOrgRegId() {
		return orgRegId;
	}
}
