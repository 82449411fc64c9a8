/*
 * Click handler that reads the form into the activity's fields and sends them as
 * api.user.updateinfo with request code 1003.
 */
package zj.health.nbyy.ui.info;

import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The profile's 保存 button: sends the form (request 1003).
 */
class CommitClickListener implements View.OnClickListener {
	private final UserInfoDetailActivity activity;

	CommitClickListener(UserInfoDetailActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		// readInput must run first, because the fields below hold what was typed only after it.
		UserInfoDetailActivity.readInput(activity);
		JSONObject params = new JSONObject();
		try {
			params.put("loginName", activity.loginName);
			params.put("userCode", activity.userCode);
			params.put("realName", activity.realName);
			params.put("treatmentCard", activity.treatmentCard);
			params.put("idCard", activity.idCard);
			params.put("gender", activity.gender);
			params.put("birthday", activity.birthday);
			params.put("phone", activity.phone);
			params.put("email", activity.email);
			params.put("city", activity.city);
		} catch (JSONException e) {
			// A JSON failure is only logged, and the request is still sent with whatever was
			// already put.
			e.printStackTrace();
		}
		activity.request("api.user.updateinfo", params, 1003);
	}
}
