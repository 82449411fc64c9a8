package stub;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Symptom checker: body parts, symptoms by part, age and sex, their questions, possible diseases. */
class SymptomApis {
	static void register(ApiServer s) {
		s.add("api.check.find_human_body_list", (p, session) -> new JSONObject().put("humanBodyList", s.list("humanBodyList")));
		s.add("api.check.find_symptom_list", (p, session) -> ApiServer.page(symptoms(s, p, ""), p, "humanBodySymptomList"));
		s.add("api.check.search_symptom_list",
				(p, session) -> ApiServer.page(symptoms(s, p, p.optString("symtomName")), p, "humanBodySymptomList"));
		s.add("api.check.find_symptom_question_list", (p, session) -> {
			JSONObject symptom = find(s.list("symptoms"), p.optInt("symptomId"));
			if (symptom == null)
				throw new IllegalArgumentException("没有这个症状");
			JSONArray questions = symptom.optJSONArray("questions");
			questions = questions == null ? new JSONArray() : questions;
			return new JSONObject().put("symptomQuestionCount", questions.length()).put("symptomQuestionList", questions);
		});
		s.add("api.check.check_possible_disease_android", (p, session) -> {
			// Each given symptom scores its diseases, and each chosen option the diseases it points to.
			Map<Integer, Integer> score = new HashMap<>();
			JSONArray given = p.optJSONArray("symptomList");
			for (int i = 0; given != null && i < given.length(); i++) {
				JSONObject symptom = find(s.list("symptoms"), given.getJSONObject(i).optInt("id"));
				if (symptom == null)
					continue;
				add(score, symptom.optJSONArray("diseases"));
				JSONArray chosen = given.getJSONObject(i).optJSONArray("selections");
				JSONArray questions = symptom.optJSONArray("questions");
				for (int q = 0; questions != null && q < questions.length(); q++) {
					JSONArray options = questions.getJSONObject(q).getJSONArray("options");
					for (int c = 0; chosen != null && c < chosen.length(); c++) {
						JSONObject option = find(options, chosen.getInt(c));
						if (option != null)
							add(score, option.optJSONArray("diseases"));
					}
				}
			}
			List<Integer> ids = new ArrayList<>(score.keySet());
			ids.sort((a, b) -> score.get(a).equals(score.get(b)) ? a - b : score.get(b) - score.get(a));
			JSONArray out = new JSONArray();
			for (int id : ids)
				out.put(find(s.list("diseases"), id));
			return new JSONObject().put("possibleDiseaseList", out);
		});
	}

	/** Symptoms of the body part (any part for 0) that fit the age and sex and hold the keyword. */
	static JSONArray symptoms(ApiServer s, JSONObject p, String keyword) throws Exception {
		JSONArray out = new JSONArray();
		JSONArray all = s.list("symptoms");
		for (int i = 0; i < all.length(); i++) {
			JSONObject sym = all.getJSONObject(i);
			if ((p.optInt("humanBodyId") == 0 || sym.optInt("body") == p.optInt("humanBodyId"))
					&& sym.optString("sex", p.optString("sex")).equals(p.optString("sex"))
					&& p.optInt("age") >= sym.optInt("minAge") && sym.optString("symptom").contains(keyword))
				out.put(new JSONObject().put("id", sym.getInt("id")).put("symptom", sym.getString("symptom")));
		}
		return out;
	}

	static JSONObject find(JSONArray items, int id) throws Exception {
		for (int i = 0; i < items.length(); i++)
			if (items.getJSONObject(i).optInt("id") == id)
				return items.getJSONObject(i);
		return null;
	}

	static void add(Map<Integer, Integer> score, JSONArray diseases) {
		for (int i = 0; diseases != null && i < diseases.length(); i++)
			score.merge(diseases.optInt(i), 1, Integer::sum);
	}
}
