package zj.health.nbyy.model;

import org.json.JSONObject;

/**
 * One hospital stay of the patient.
 */
public class AdmissionInfo {
	public String admissionNo, admissionDate, dischargeDate, ward;

	public AdmissionInfo(JSONObject obj) {
		admissionNo = obj.optString("admissionNo");
		admissionDate = obj.optString("admissionDate");
		dischargeDate = obj.optString("dischargeDate");
		ward = obj.optString("ward");
	}
}
