package zj.health.nbyy.model;

import org.json.JSONObject;

/**
 * A doctor of a department list.
 */
public class Doctor {
	public String name;
	public String title;

	public Doctor(JSONObject obj) {
		name = obj.optString("name");
		title = obj.optString("title");
	}
}
