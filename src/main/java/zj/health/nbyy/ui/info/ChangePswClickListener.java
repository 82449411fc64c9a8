/*
 * Click handler that checks the change-password form, then sends loginName and the encrypted new
 * password as api.user.changepassword through the activity.
 */
package zj.health.nbyy.ui.info;

import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

import zj.health.nbyy.util.MessageUtil;

/**
 * The change-password screen's button: the user name and the new password typed twice alike.
 */
class ChangePswClickListener implements View.OnClickListener {
	private final ChangePswActivity activity;

	ChangePswClickListener(ChangePswActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		String name = activity.userNameEdit.getText().toString();
		String password = activity.passwordEdit.getText().toString();
		// The emptiness check is done on untrimmed text, so a name made of spaces passes.
		if ("".equals(name) || "".equals(password)) {
			MessageUtil.showMessage(activity, "请输入用户名和新密码", false);
			return;
		}
		// The confirmation is compared only after both fields are known to be non-empty.
		if (!password.equals(activity.passwordConfirmEdit.getText().toString())) {
			MessageUtil.showMessage(activity, "两次输入的密码不一致", false);
			return;
		}
		JSONObject params = new JSONObject();
		try {
			params.put("loginName", name);
			params.put("newPassword", MessageUtil.encrypt(password));
		} catch (JSONException e) {
			// A JSON failure is only logged, and the request is still sent.
			e.printStackTrace();
		}
		activity.request("api.user.changepassword", params);
	}
}
