package zj.health.nbyy.model;

import org.json.JSONObject;

/**
 * One row of a doctor's schedule: the same fields as a schedule row.
 */
public class DoctorScheduling extends RegisteredInfo {
	public DoctorScheduling(JSONObject o) {
		super(o);
	}
}
