package zj.health.nbyy.model;

import org.json.JSONObject;

/**
 * A department of the expert/normal booking list.
 */
public class RegisteredDepartment extends IdNameItem {
	public RegisteredDepartment(JSONObject o) {
		super(o);
	}
}
