/*
 * Reads the name and password fields and stops with a message if either is empty. Otherwise it
 * builds the login parameters, passing the password through MessageUtil.encrypt, shows a progress
 * indicator and hands the request to the activity.
 */
package zj.health.nbyy.ui.info;

import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

import com.pelvofen.ui.ProgressHelper;

import zj.health.nbyy.util.MessageUtil;

/**
 * The 登录 button: checks the fields and sends the login.
 */
class SignInClickListener implements View.OnClickListener {
	private final UserLoginActivity activity;

	SignInClickListener(UserLoginActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		String name = activity.userNameEdit.getText().toString();
		String password = activity.passwordEdit.getText().toString();
		// Only a truly empty field is refused; nothing is trimmed, so a field holding spaces
		// passes.
		if ("".equals(name) || "".equals(password)) {
			MessageUtil.showMessage(activity, "请输入用户名和密码", false);
			return;
		}
		JSONObject params = new JSONObject();
		try {
			params.put("type", "0");
			params.put("loginName", name);
			params.put("loginPassword", MessageUtil.encrypt(password));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		ProgressHelper.show(activity, activity);
		activity.request("api.user.login", params);
	}
}
