package zj.health.nbyy.model;

import org.json.JSONObject;

/**
 * A list row: an id and a name.
 */
public class IdNameItem {
	public int id;
	public String name;

	public IdNameItem() {
	}

	public IdNameItem(int id, String name) {
		this.id = id;
		this.name = name;
	}

	public IdNameItem(JSONObject obj) {
		this(obj.optInt("id"), obj.optString("name"));
	}

	/** The name: list screens pass a row's string form on as the next title. */
	@Override
	public String toString() {
		return name;
	}
}
