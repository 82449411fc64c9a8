/*
 * Wraps one medicine entry of a prescription's JSON and reads a field on every call, so each
 * getter returns what the object holds at that moment; a missing key gives an empty string.
 */
package zj.health.nbyy.model;

import org.json.JSONObject;

/** One medicine of a prescription. */
public class PrescriptionMedicine {
	private final JSONObject data;

	public PrescriptionMedicine(JSONObject obj) {
		data = obj;
	}

	public String getName() {
		return data.optString("name");
	}

	public String getSpec() {
		return data.optString("spec");
	}

	public String getDosage() {
		return data.optString("dosage");
	}

	public String getUsage() {
		return data.optString("usage");
	}

	public String getFrequency() {
		return data.optString("frequency");
	}

	public String getQuantity() {
		return data.optString("quantity");
	}

	public String getPrice() {
		return data.optString("price");
	}

	public String getRemark() {
		return data.optString("remark");
	}
}
