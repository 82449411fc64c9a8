package zj.health.nbyy.model;

import org.json.JSONObject;

/** One report entry under a barcode. */
public class CheckReportDetail {
	private final JSONObject data;
	public String name;

	public CheckReportDetail(JSONObject obj) {
		data = obj;
	}

	private String get(String key) {
		return data.optString(key);
	}

	public String getTitle() {
		return get("title");
	}

	public String getSubtitle() {
		return get("subtitle");
	}

	public String getItemName() {
		return get("itemName");
	}

	public String getCheckTime() {
		return get("checkTime");
	}

	public String getApplyNo() {
		return get("applyNo");
	}

	public String getApplyType() {
		return get("applyType");
	}

	public String getSource() {
		return get("source");
	}

	/** The web report page, or for an ECG its file. */
	public String getUrl() {
		return get("url");
	}
}
