package zj.health.nbyy.model;

import org.json.JSONObject;

/**
 * A lab report's header: the ward, the report number and its times.
 */
public class CheckReport {
	public String reportTime;
	private final String wardName, reportNo, recordTime;

	public CheckReport(JSONObject obj) {
		wardName = obj.optString("wardName");
		reportNo = obj.optString("reportNo");
		reportTime = obj.optString("reportTime");
		recordTime = obj.optString("recordTime");
	}

	public String getWardName() {
		return wardName;
	}

	public String getReportNo() {
		return reportNo;
	}

	public String getRecordTime() {
		return recordTime;
	}
}
