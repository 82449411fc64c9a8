package zj.health.nbyy.model;

import org.json.JSONObject;

/** An image file of a check report on the report server. */
public class ReportFile {
	public String fileName;
	public String showName;

	public ReportFile(JSONObject obj) {
		fileName = obj.optString("fileName");
		showName = obj.optString("showName");
	}
}
