/*
 * Copies one schedule row from the server's JSON into private strings at construction and exposes
 * them only through getters. No reference to the JSON object is kept, so the Serializable row can
 * travel between screens as an extra. DoctorScheduling reuses this same mapping unchanged.
 */
package zj.health.nbyy.model;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * One schedule row: a date and period of a department (and doctor) with its slot counts.
 */
public class RegisteredInfo implements Serializable {
	/**
	 * Every field, counts and fees included, is kept as the string the server sent; callers must
	 * parse these strings themselves wherever they need numbers.
	 */
	private String clinicDate, startTime, endTime, departmentId, departmentName, doctorId, doctorName,
			deposit, timePeriod, registerFee, reserveFlag, registeredCount, remainingCount, approvedCount;

	public RegisteredInfo(JSONObject o) {
		// Several server keys differ from the field names: schedulDate fills clinicDate, deptName
		// departmentName, outTime timePeriod, regFee registerFee and remainCount remainingCount.
		clinicDate = o.optString("schedulDate");
		startTime = o.optString("startTime");
		endTime = o.optString("endTime");
		departmentId = o.optString("departmentId");
		departmentName = o.optString("deptName");
		doctorId = o.optString("doctorId");
		doctorName = o.optString("doctorName");
		deposit = o.optString("deposit");
		timePeriod = o.optString("outTime");
		registerFee = o.optString("regFee");
		reserveFlag = o.optString("reserveFlag");
		registeredCount = o.optString("registeredCount");
		remainingCount = o.optString("remainCount");
		approvedCount = o.optString("approvedCount");
	}

	public String getClinicDate() {
		return clinicDate;
	}

	public String getStartTime() {
		return startTime;
	}

	public String getEndTime() {
		return endTime;
	}

	public String getDepartmentId() {
		return departmentId;
	}

	public String getDepartmentName() {
		return departmentName;
	}

	public String getDoctorId() {
		return doctorId;
	}

	public String getDoctorName() {
		return doctorName;
	}

	public String getDeposit() {
		return deposit;
	}

	public String getTimePeriod() {
		return timePeriod;
	}

	public String getRegisterFee() {
		return registerFee;
	}

	public String getReserveFlag() {
		return reserveFlag;
	}

	public String getRegisteredCount() {
		return registeredCount;
	}

	public String getRemainingCount() {
		return remainingCount;
	}

	public String getApprovedCount() {
		return approvedCount;
	}
}
