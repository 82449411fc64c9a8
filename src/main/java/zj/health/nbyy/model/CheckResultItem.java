package zj.health.nbyy.model;

import org.json.JSONObject;

/**
 * One result line of a lab report; state is "H", "L", "阴", "阳" or empty.
 */
public class CheckResultItem {
	private final String name, value, range, state;

	public CheckResultItem(JSONObject obj) {
		name = obj.optString("name");
		value = obj.optString("value");
		range = obj.optString("range");
		state = obj.optString("state");
	}

	public String getName() {
		return name;
	}

	public String getValue() {
		return value;
	}

	public String getRange() {
		return range;
	}

	public String getState() {
		return state;
	}
}
