package zj.health.nbyy.model;

import org.json.JSONObject;

/**
 * An article or news item of a list.
 */
public class Article {
	public int id;
	public String title;
	public String photo;
	public String content;
	public String date;

	public Article(JSONObject obj) {
		id = obj.optInt("id");
		title = obj.optString("title");
		photo = obj.optString("photo");
		content = obj.optString("content");
		date = obj.optString("date");
	}
}
