/*
 * Copies the eight text fields of a vaccine's JSON object. A null object leaves all of them null
 * and shows a message instead.
 */
package zj.health.nbyy.ui.yimiao;

import org.json.JSONObject;

import zj.health.nbyy.util.MessageUtil;

/** A vaccine's details; without them the fields stay null and the user is told. */
class BacterinDetail {
	String inoculation, method, position, object, taboo, disease, procedure, reaction;

	BacterinDetail(YiMiaoDetailActivity activity, JSONObject bacterin) {
		if (bacterin == null) {
			MessageUtil.showMessage(activity, "没有该疫苗的资料", false);
			return;
		}
		// optString gives an empty string for a missing key, so once the object is non-null no
		// field stays null.
		inoculation = bacterin.optString("inoculation");
		method = bacterin.optString("method");
		position = bacterin.optString("position");
		object = bacterin.optString("object");
		taboo = bacterin.optString("taboo");
		disease = bacterin.optString("disease");
		procedure = bacterin.optString("procedure");
		reaction = bacterin.optString("reaction");
	}
}
