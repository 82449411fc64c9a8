/*
 * Wraps one JSON entry of the patient's check report list and reads each field on demand; a
 * missing key reads as an empty string.
 */
package zj.health.nbyy.model;

import org.json.JSONObject;

/** A check report in the patient's list: one barcode. */
public class CheckReportItem {
	private final JSONObject data;

	public CheckReportItem(JSONObject obj) {
		data = obj;
	}

	public String getBarcode() {
		return data.optString("barcode");
	}

	public String getName() {
		return data.optString("name");
	}

	public String getSource() {
		return data.optString("source");
	}

	public String getCheckTime() {
		return data.optString("checkTime");
	}
}
