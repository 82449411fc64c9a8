/*
 * Builds the search parameters from the clinic type given at construction and the trimmed search
 * text. It sends them as "api.dept.list.by.type" through the activity.
 */
package zj.health.nbyy.ui.registered;

import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Searches the departments of the clinic type by name; the reply replaces the list.
 */
class DepartmentSearchListener implements View.OnClickListener {
	private final RegisteredDepartmentList activity;
	private final int type;

	DepartmentSearchListener(RegisteredDepartmentList activity, int type) {
		this.activity = activity;
		this.type = type;
	}

	public void onClick(View v) {
		JSONObject params = new JSONObject();
		try {
			params.put("type", type);
			// Sent as an empty string on every search.
			params.put("beg_date", "");
			// The text is trimmed, so a search of only spaces sends an empty key.
			params.put("key", activity.searchEdit.getText().toString().trim());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		activity.request("api.dept.list.by.type", params);
	}
}
