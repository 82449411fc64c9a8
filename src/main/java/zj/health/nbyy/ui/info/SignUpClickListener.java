package zj.health.nbyy.ui.info;

import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

import zj.health.nbyy.util.MessageUtil;

/**
 * The 注册 button: the user name and password are required and the password must be typed twice
 * alike; the rest of the profile can be completed later.
 */
class SignUpClickListener implements View.OnClickListener {
	private final UserSignActivity activity;

	SignUpClickListener(UserSignActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		String name = activity.userNameEdit.getText().toString();
		String password = activity.passwordEdit.getText().toString();
		if ("".equals(name) || "".equals(password)) {
			MessageUtil.showMessage(activity, "请输入用户名和密码", false);
			return;
		}
		if (!password.equals(activity.confirmPasswordEdit.getText().toString())) {
			MessageUtil.showMessage(activity, "两次输入的密码不一致", false);
			return;
		}
		JSONObject params = new JSONObject();
		try {
			params.put("realName", activity.realNameEdit.getText().toString());
			params.put("idCard", activity.idCardEdit.getText().toString());
			params.put("phone", activity.phoneEdit.getText().toString());
			params.put("loginName", name);
			params.put("loginPassword", MessageUtil.encrypt(password));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		activity.request("api.user.register", params);
	}
}
