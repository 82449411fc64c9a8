/*
 * Sends the booking for the chosen person and schedule on a background thread. The result screen
 * is then started on the UI thread with the server's code and text.
 */
package zj.health.nbyy.ui.registered;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

import zj.health.nbyy.model.RegisteredInfo;
import zj.health.nbyy.model.UserInfo;
import zj.health.nbyy.ui.FrontPageActivity;
import zj.health.nbyy.ui.info.InformationActivity;
import zj.health.nbyy.util.MessageUtil;

/**
 * Books the schedule for the person chosen, then shows the result.
 */
class CommitClickListener implements View.OnClickListener {
	private final Registeredcommit activity;

	CommitClickListener(Registeredcommit activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		submit(activity, activity.gh_info, activity.userAdapter.selected());
	}

	/** Sends the booking of a schedule row for a person, and opens the result with the reply. */
	static void submit(final Activity activity, RegisteredInfo info, UserInfo person) {
		final JSONObject params = new JSONObject();
		try {
			// currentUser must be set: when it is null this throws a NullPointerException, which
			// the JSONException catch does not handle.
			params.put("memberNum", FrontPageActivity.currentUser.getMemberNum());
			params.put("name", person.getName());
			params.put("idcard", person.getIdCard());
			params.put("doctorName", info.getDoctorName());
			params.put("deptName", info.getDepartmentName());
			params.put("schedulDate", info.getClinicDate());
			params.put("departmentId", info.getDepartmentId());
			params.put("doctorId", info.getDoctorId());
			params.put("outTime", info.getTimePeriod());
			params.put("regFee", info.getRegisterFee());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// The session id is copied before the thread starts, so a logout during the request does
		// not change what is sent.
		final String session = InformationActivity.sessionId;
		new Thread() {
			public void run() {
				// The network call runs off the UI thread; a null reply is treated the same as a
				// reply without return_params.
				JSONObject reply = MessageUtil.post(activity, "api.registered.number", params, session);
				JSONObject result = reply == null ? null : reply.optJSONObject("return_params");
				final Intent intent = new Intent(activity, RegisteredcommitResult.class);
				// With no usable reply the code is -1 and the text is "网络连接失败". A reply lacking
				// retCode also gives -1.
				intent.putExtra("retCode", result == null ? -1 : result.optInt("retCode", -1));
				intent.putExtra("ret_info", result == null ? "网络连接失败" : result.optString("retInfo"));
				// Activities must be started on the UI thread, hence the hop back from the worker.
				activity.runOnUiThread(new Runnable() {
					public void run() {
						activity.startActivity(intent);
					}
				});
			}
		}.start();
	}
}
