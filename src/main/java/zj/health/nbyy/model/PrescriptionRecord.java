/*
 * Copies six string fields from JSON at construction and keeps no reference to the JSON object,
 * which lets the Serializable record be passed between screens as an Intent extra.
 */
package zj.health.nbyy.model;

import java.io.Serializable;

import org.json.JSONObject;

/** A prescription in the patient's history; passed between screens as an extra. */
public class PrescriptionRecord implements Serializable {
	public String orgRegId;
	public String presId;
	public String presClassName;
	public String empName;
	public String chargeId;
	public String createTime;

	public PrescriptionRecord(JSONObject obj) {
		orgRegId = obj.optString("orgRegId");
		presId = obj.optString("presId");
		presClassName = obj.optString("presClassName");
		empName = obj.optString("empName");
		chargeId = obj.optString("chargeId");
		createTime = obj.optString("createTime");
	}
}
