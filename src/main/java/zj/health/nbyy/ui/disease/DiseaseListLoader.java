/*
 * Fetches the common disease list on a background thread and hands the parsed items to the UI
 * thread. There, they fill CommonDiseaseListActivity's static list and the list view is built.
 */
package zj.health.nbyy.ui.disease;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import zj.health.nbyy.model.IdNameItem;
import zj.health.nbyy.ui.info.InformationActivity;
import zj.health.nbyy.util.MessageUtil;

/**
 * Loads the common diseases once (api.disease.find_common_disease) into the static list, then
 * shows them.
 */
class DiseaseListLoader extends Thread {
	private final CommonDiseaseListActivity activity;

	DiseaseListLoader(CommonDiseaseListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		JSONObject reply = MessageUtil.post(activity, "api.disease.find_common_disease", new JSONObject(),
				InformationActivity.sessionId);
		final List loaded = new ArrayList();
		// A null reply, or a missing return_params or list, leaves loaded empty.
		JSONObject params = reply == null ? null : reply.optJSONObject("return_params");
		JSONArray list = params == null ? null : params.optJSONArray("list");
		for (int i = 0; list != null && i < list.length(); i++)
			loaded.add(new IdNameItem(list.optJSONObject(i)));
		activity.runOnUiThread(new Runnable() {
			public void run() {
				activity.hideProgress();
				// Only an empty static list is filled, so a second load adds no duplicates; the
				// progress indicator is hidden either way.
				if (loaded.size() > 0 && CommonDiseaseListActivity.diseases.size() == 0) {
					CommonDiseaseListActivity.diseases.addAll(loaded);
					activity.setupList();
				}
			}
		});
	}
}
