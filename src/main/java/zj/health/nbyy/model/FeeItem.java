package zj.health.nbyy.model;

import org.json.JSONObject;

/** One fee bill (invoice) of an outpatient visit. */
public class FeeItem {
	private final JSONObject data;

	public FeeItem(JSONObject obj) {
		data = obj;
	}

	public String getCoseCountCode() {
		return data.optString("coseCountCode");
	}

	public String getAmount() {
		return data.optString("amount");
	}

	public String getDate() {
		return data.optString("chargeDate");
	}
}
