package zj.health.nbyy.model;

import org.json.JSONObject;

/**
 * A booking in the personal centre's history.
 */
public class RegistRecord extends Booking {
	public RegistRecord(JSONObject o) {
		super(o);
	}
}
