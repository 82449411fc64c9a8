package stub;

import org.json.JSONArray;
import org.json.JSONObject;

/** The health encyclopedia: body parts, disease classes, diseases, their articles, and first aid. */
class DiseaseApis {
	interface Match {
		boolean test(JSONObject item);
	}

	static void register(ApiServer s) {
		s.add("api.disease.find_disease_first_class_list", (p, session) -> new JSONObject()
				.put("firstdiseaseClassList", names(filter(s.list("diseaseClasses"), o -> o.optInt("parentId") == 0), "classId", "className")));
		s.add("api.disease.find_disease_second_class_list", (p, session) -> {
			JSONArray all = names(filter(s.list("diseaseClasses"), o -> o.optInt("parentId") == p.optInt("classId")), "classId", "className");
			return p.has("pageNo") ? ApiServer.page(all, p, "seconddiseaseClassList") : new JSONObject().put("seconddiseaseClassList", all);
		});
		s.add("api.disease.find_common_disease", (p, session) -> new JSONObject()
				.put("list", names(filter(s.list("diseases"), o -> o.optBoolean("common")), "id", "name")));
		s.add("api.disease.find_disease_list", (p, session) -> ApiServer.page(
				names(filter(s.list("diseases"), o -> o.optInt("classId") == p.optInt("classId")), "id", "name"), p, "list"));
		s.add("api.disease.find.body", (p, session) -> ApiServer.page(names(filter(s.list("diseases"),
				o -> has(o.optJSONArray("bodyIds"), p.optInt("humanBodyId"))), "id", "name"), p, "list"));
		s.add("api.disease.search_disease", (p, session) -> ApiServer.page(
				names(filter(s.list("diseases"), o -> contains(o.optString("name"), p.optString("keyword"))), "id", "name"), p, "list"));
		s.add("api.disease.find_disease", (p, session) -> {
			JSONObject disease = first(s.list("diseases"), "id", p.optInt("id"));
			int classId = disease.optInt("classId");
			return new JSONObject().put("disease", disease).put("className",
					classId == 0 ? "" : first(s.list("diseaseClasses"), "classId", classId).optString("className"));
		});
		s.add("api.article.find_article_list_by_disease", (p, session) -> ApiServer.page(
				filter(s.list("diseaseArticles"), o -> o.optInt("diseaseId") == p.optInt("id")), p, "articleList"));
		s.add("api.firstaid.find_firstaid_first_class_list", (p, session) -> new JSONObject().put("firstaidFirstClass", s.list("firstaidClasses")));
		s.add("api.firstaid.find_firstaid_list", (p, session) -> ApiServer.page(
				names(filter(s.list("firstaids"), o -> o.optInt("classId") == p.optInt("classId")), "id", "title"), p, "firstaidList"));
		s.add("api.firstaid.search_firstaid", (p, session) -> ApiServer.page(names(filter(s.list("firstaids"),
				o -> (p.optInt("classId") == 0 || o.optInt("classId") == p.optInt("classId"))
						&& contains(o.optString("title"), p.optString("keyword"))), "id", "title"), p, "firstaidList"));
		s.add("api.firstaid.find_firstaid", (p, session) -> new JSONObject().put("firstaid", first(s.list("firstaids"), "id", p.optInt("id"))));
	}

	/** A search matches a name that holds the (non-empty) keyword. */
	static boolean contains(String name, String keyword) {
		return keyword.trim().length() > 0 && name.contains(keyword.trim());
	}

	static boolean has(JSONArray ids, int id) {
		for (int i = 0; i < ids.length(); i++)
			if (ids.optInt(i) == id)
				return true;
		return false;
	}

	static JSONArray filter(JSONArray all, Match m) {
		JSONArray out = new JSONArray();
		for (int i = 0; i < all.length(); i++)
			if (m.test(all.optJSONObject(i)))
				out.put(all.optJSONObject(i));
		return out;
	}

	/** Each item with only its id and name keys, as the lists send them. */
	static JSONArray names(JSONArray items, String id, String name) throws Exception {
		JSONArray out = new JSONArray();
		for (int i = 0; i < items.length(); i++)
			out.put(new JSONObject().put(id, items.getJSONObject(i).get(id)).put(name, items.getJSONObject(i).get(name)));
		return out;
	}

	static JSONObject first(JSONArray all, String key, int value) {
		for (int i = 0; i < all.length(); i++)
			if (all.optJSONObject(i).optInt(key) == value)
				return all.optJSONObject(i);
		throw new IllegalArgumentException("no " + key + " " + value);
	}
}
