/*
 * Reads a stay's discharge summary from JSON into public strings, which DischargeBriefUpdater
 * copies into the summary screen's five text fields.
 */
package zj.health.nbyy.model;

import org.json.JSONObject;

/** The discharge summary of a hospital stay. */
public class DischargeBrief {
	public String admissionNo;
	public String dischargeDate;
	public String diagnosis;
	public String treatment;
	public String memo;

	public DischargeBrief(JSONObject obj) {
		admissionNo = obj.optString("admissionNo");
		dischargeDate = obj.optString("dischargeDate");
		diagnosis = obj.optString("diagnosis");
		treatment = obj.optString("treatment");
		memo = obj.optString("memo");
	}
}
