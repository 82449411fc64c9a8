package zj.health.nbyy.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One question of a symptom, with the options that can be chosen.
 */
public class QuestionItem extends IdNameItem {
	public List options = new ArrayList();

	public QuestionItem(JSONObject obj) {
		super(obj);
		JSONArray array = obj.optJSONArray("options");
		for (int i = 0; array != null && i < array.length(); i++)
			options.add(new IdNameItem(array.optJSONObject(i)));
	}
}
