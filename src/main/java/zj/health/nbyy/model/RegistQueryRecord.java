package zj.health.nbyy.model;

import org.json.JSONObject;

/**
 * A booking found by the booking query.
 */
public class RegistQueryRecord extends Booking {
	public RegistQueryRecord(JSONObject o) {
		super(o);
	}
}
