package zj.health.nbyy.model;

import org.json.JSONObject;

/**
 * A department (faculty) of the hospital.
 */
public class Department extends IdNameItem {
	public Department(JSONObject obj) {
		super(obj);
	}
}
