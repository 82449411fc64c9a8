/*
 * Click handler that sends an empty request to the path held in the activity's editionApiPath; the
 * activity handles the version reply.
 */
package zj.health.nbyy.ui.other;

import android.view.View;

import org.json.JSONObject;

/**
 * Asks the server for the latest version.
 */
class SoftUpdateClickListener implements View.OnClickListener {
	private final OtherListActivity activity;

	SoftUpdateClickListener(OtherListActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.request(activity.editionApiPath, new JSONObject());
	}
}
