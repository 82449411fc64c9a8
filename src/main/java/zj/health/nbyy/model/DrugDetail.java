package zj.health.nbyy.model;

import org.json.JSONObject;

/**
 * One drug's eight HTML sections, as the drug detail screens show them; a null object gives empty
 * sections.
 */
public class DrugDetail {
	public String overview, indication, contraindication, sideEffect, interaction, precaution,
			dosage, storage;

	public DrugDetail(JSONObject obj) {
		JSONObject o = obj == null ? new JSONObject() : obj;
		overview = o.optString("overview");
		indication = o.optString("indication");
		contraindication = o.optString("contraindication");
		sideEffect = o.optString("sideEffect");
		interaction = o.optString("interaction");
		precaution = o.optString("precaution");
		dosage = o.optString("dosage");
		storage = o.optString("storage");
	}
}
