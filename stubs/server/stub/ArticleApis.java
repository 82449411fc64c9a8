package stub;

import org.json.JSONArray;
import org.json.JSONObject;

/** Health lessons: articles by class, news by type, weekly issues, pushed tips and articles. */
class ArticleApis {
	static void register(ApiServer s) {
		s.add("api.article.find_article_list_android2.0", (p, session) ->
				ApiServer.page(select(s, "articles", "classId", p.optInt("classId")), p, "articleList"));
		s.add("api.news.find_article_weekly_daily_news_list", (p, session) ->
				ApiServer.page(select(s, "news", "type", p.optInt("type")), p, "list"));
		s.add("api.article.find_weekly_list", (p, session) -> {
			JSONObject issue = find(s, "news", p.optInt("id"), "type", 2);
			JSONArray ids = issue.optJSONArray("articles"), list = new JSONArray();
			for (int i = 0; ids != null && i < ids.length(); i++)
				list.put(view(s, find(s, "articles", ids.getInt(i), null, 0)));
			return new JSONObject().put("list", list);
		});
		s.add("api.push.get.tips", (p, session) ->
				view(s, find(s, "tips", p.optInt("id"), "hospitalId", p.optInt("hospital_id"))));
		s.add("api.push.get.article", (p, session) ->
				view(s, find(s, "articles", p.optInt("id"), "classId", p.optInt("class_id"))));
	}

	/** The items of a collection whose field has the value, photos as addresses. */
	static JSONArray select(ApiServer s, String name, String field, int value) throws Exception {
		JSONArray out = new JSONArray();
		for (int i = 0; i < s.list(name).length(); i++)
			if (s.list(name).getJSONObject(i).optInt(field) == value)
				out.put(view(s, s.list(name).getJSONObject(i)));
		return out;
	}

	/** The item with the id (and, when field is given, that field's value), or an error. */
	static JSONObject find(ApiServer s, String name, int id, String field, int value) throws Exception {
		for (int i = 0; i < s.list(name).length(); i++) {
			JSONObject o = s.list(name).getJSONObject(i);
			if (o.optInt("id") == id && (field == null || o.optInt(field) == value))
				return o;
		}
		throw new IllegalArgumentException("没有找到该文章");
	}

	/** An item as the app gets it: its photo as an address on this server. */
	static JSONObject view(ApiServer s, JSONObject o) throws Exception {
		JSONObject v = new JSONObject(o.toString());
		if (o.has("photo"))
			v.put("photo", s.fileUrl(o.getString("photo")));
		return v;
	}
}
