package zj.health.nbyy.ui.info;

import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

import zj.health.nbyy.util.MessageUtil;

/**
 * The find-password screen's button: asks for the account registered with a phone number or ID card.
 */
class FindPswClickListener implements View.OnClickListener {
	private final FindPswActivity activity;

	FindPswClickListener(FindPswActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		String account = activity.passwordEdit.getText().toString().trim();
		if ("".equals(account)) {
			MessageUtil.showMessage(activity, "请输入手机号或身份证号", false);
			return;
		}
		JSONObject params = new JSONObject();
		try {
			params.put("account", account);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		activity.request("api.user.findpassword", params);
	}
}
