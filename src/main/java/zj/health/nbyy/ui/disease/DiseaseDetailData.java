package zj.health.nbyy.ui.disease;

import org.json.JSONObject;

/**
 * A disease as the detail shows it: the HTML content and the seven sections.
 */
class DiseaseDetailData {
	String webContent, reason, symptom, checking, diagnosis, prevention, concurrent, treatment;

	DiseaseDetailData(DiseaseDetailActivity activity, JSONObject disease) {
		if (disease == null)
			disease = new JSONObject();
		webContent = disease.optString("content");
		reason = disease.optString("reason");
		symptom = disease.optString("symptom");
		checking = disease.optString("checking");
		diagnosis = disease.optString("diagnosis");
		prevention = disease.optString("prevention");
		concurrent = disease.optString("concurrent");
		treatment = disease.optString("treatment");
	}
}
