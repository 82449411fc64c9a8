package zj.health.nbyy.model;

import org.json.JSONObject;

/**
 * A doctor of a department list.
 */
public class Doctor {
	public String name;
	public String title;
	/** A doctor on a booking schedule: level "A" is a specialist; the period and slots of that day. */
	public int id, remainCount, departmentId;
	public String level, outTime, deptName;

	public Doctor(JSONObject obj) {
		name = obj.optString("name");
		title = obj.optString("title");
		id = obj.optInt("id");
		level = obj.optString("level");
		outTime = obj.optString("outTime");
		deptName = obj.optString("deptName");
		remainCount = obj.optInt("remainCount");
		departmentId = obj.optInt("departmentId");
	}
}
