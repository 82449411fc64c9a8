package zj.health.nbyy.model;

import org.json.JSONObject;

/**
 * A lab report in the patient's list: its barcode, name and time.
 */
public class ReportSummary {
	public final String barcode, itemName, reportTime;

	public ReportSummary(JSONObject obj) {
		barcode = obj.optString("barcode");
		itemName = obj.optString("itemName");
		reportTime = obj.optString("reportTime");
	}
}
