package zj.health.nbyy.model;

import org.json.JSONObject;

/**
 * A booking: the patient, the doctor's schedule it holds a slot of, its verification code and status
 * (N not yet seen, Y seen, Z cancelled, Q expired).
 */
public class Booking {
	private final JSONObject data;

	public Booking(JSONObject o) {
		data = o;
	}

	private String get(String key) {
		return data.optString(key);
	}

	public String getStatus() {
		return get("status");
	}

	public String getName() {
		return get("name");
	}

	public String getDeptName() {
		return get("deptName");
	}

	public String getDoctorName() {
		return get("doctorName");
	}

	public String getTitle() {
		return get("title");
	}

	public String getFee() {
		return get("fee");
	}

	public String getScheduleNum() {
		return get("scheduleNum");
	}

	public String getScheduleDate() {
		return get("schedulDate");
	}

	public String getOutTime() {
		return get("outTime");
	}

	public String getVerifyCode() {
		return get("scheduleVercode");
	}

	public String getDepartmentId() {
		return get("departmentId");
	}

	public String getDoctorId() {
		return get("doctorId");
	}

	public String getPhone() {
		return get("phone");
	}
}
