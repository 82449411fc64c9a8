/*
 * Reads a department's id and name through IdNameItem, then its location, introduction and type
 * from the same JSON object.
 */
package zj.health.nbyy.model;

import org.json.JSONObject;

/**
 * A department (faculty) of the hospital.
 */
public class Department extends IdNameItem {
	public String location, introduction, type;

	public Department(JSONObject obj) {
		super(obj);
		location = obj.optString("location");
		introduction = obj.optString("introduction");
		type = obj.optString("type");
	}
}
