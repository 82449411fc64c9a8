/*
 * Wraps a prescription's JSON object and reads a field from it on each getter call.
 */
package zj.health.nbyy.model;

import org.json.JSONObject;

/** One prescription of an outpatient visit. */
public class Prescription {
	private final JSONObject data;

	public Prescription(JSONObject obj) {
		data = obj;
	}

	public String getClinicId() {
		return data.optString("clinicId");
	}

	public String getSeqno() {
		return data.optString("seqno");
	}

	/**
	 * The title comes from presClassName, the doctor from empName and the date from createTime.
	 */
	public String getTitle() {
		return data.optString("presClassName");
	}

	public String getDoctor() {
		return data.optString("empName");
	}

	public String getDate() {
		return data.optString("createTime");
	}
}
