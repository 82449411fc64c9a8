/*
 * Reads one doctor's schedule for a date and period from JSON; each string it reads is empty for a
 * missing key, and remainCount reads 0.
 */
package zj.health.nbyy.model;

import org.json.JSONObject;

/**
 * A doctor's schedule for one date and period, as the doctor's detail page shows it.
 */
public class DoctorInfo {
	public String doctorId, departmentId, doctorName, deptName, departName, treatmentFee, registeredCount,
			outTime, scheduleDate, regFee, onlineFee, stopFlag, photoUrl;
	public int remainCount;

	public DoctorInfo(JSONObject o) {
		doctorName = o.optString("doctorName");
		deptName = o.optString("deptName");
		// departName is filled from the JSON key "introduction", not from a department name key.
		departName = o.optString("introduction");
		treatmentFee = o.optString("treatmentFee");
		registeredCount = o.optString("registeredCount");
		outTime = o.optString("outTime");
		// The server spells this key "schedulDate"; Booking and RegisteredInfo read the same key.
		scheduleDate = o.optString("schedulDate");
		regFee = o.optString("regFee");
		onlineFee = o.optString("onlineFee");
		stopFlag = o.optString("stopFlag");
		photoUrl = o.optString("photoUrl");
		remainCount = o.optInt("remainCount");
	}
}
