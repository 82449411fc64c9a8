package zj.health.nbyy.model;

import org.json.JSONObject;

/**
 * A department in a booking list.
 */
public class DepartmentItem extends IdNameItem {
	public DepartmentItem(JSONObject o) {
		super(o);
	}
}
