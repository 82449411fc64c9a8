package stub;

import org.json.JSONArray;
import org.json.JSONObject;

/** The drug library: common drug classes, the class tree, drugs, search, and guidance articles. */
class DrugApis {
	static void register(ApiServer s) {
		s.add("api.drug.find_commmon_drug_class", (p, session) -> new JSONObject().put("list", s.list("commonDrugClasses")));
		s.add("api.common.find_common_drug",
				(p, session) -> ApiServer.page(names(where(s.list("drugs"), "common", p.optInt("classId"))), p, "list"));
		s.add("api.drug.find_drug_first_class_android_list",
				(p, session) -> ApiServer.page(where(s.list("drugClasses"), "parent", 0), p, "list"));
		// The classes below the relation id; where there are none, the drugs of the class.
		s.add("api.drug.find_drug_next_class_list", (p, session) -> {
			JSONArray classes = where(s.list("drugClasses"), "parent", p.optInt("relationId"));
			if (classes.length() > 0)
				return ApiServer.page(classes, p, "list").put("flag", 1);
			return ApiServer.page(names(where(s.list("drugs"), "cls", p.optInt("classId"))), p, "list").put("flag", 0);
		});
		s.add("api.drug.drug_search", (p, session) -> {
			String keyword = p.optString("keyword");
			JSONArray found = new JSONArray();
			for (int i = 0; i < s.list("drugs").length(); i++) {
				JSONObject d = s.list("drugs").getJSONObject(i);
				if (d.optString("name").contains(keyword) || d.optString("overview").contains(keyword))
					found.put(d);
			}
			return ApiServer.page(names(found), p, "list");
		});
		s.add("api.drug.find_drug_id", (p, session) -> {
			JSONArray d = where(s.list("drugs"), "id", p.optInt("id"));
			if (d.length() == 0)
				throw new IllegalArgumentException("没有该药物");
			return new JSONObject().put("drug", d.get(0));
		});
	}

	/** The items whose int key has the value. */
	static JSONArray where(JSONArray all, String key, int value) throws Exception {
		JSONArray out = new JSONArray();
		for (int i = 0; i < all.length(); i++)
			if (all.getJSONObject(i).optInt(key) == value)
				out.put(all.get(i));
		return out;
	}

	/** Drugs as list rows: id and name. */
	static JSONArray names(JSONArray drugs) throws Exception {
		JSONArray out = new JSONArray();
		for (int i = 0; i < drugs.length(); i++)
			out.put(new JSONObject().put("id", drugs.getJSONObject(i).getInt("id")).put("name",
					drugs.getJSONObject(i).getString("name")));
		return out;
	}
}
