package zj.health.nbyy.ui;

import android.content.Context;
import android.view.animation.Animation;

import org.json.JSONObject;

import zj.health.nbyy.util.MessageUtil;

/**
 * The splash fade: at its start, logs in with the saved account when auto-login is on; at its end,
 * opens the front page.
 */
class WelcomeAnimationListener implements Animation.AnimationListener {
	private final WelcomeActivity activity;

	WelcomeAnimationListener(WelcomeActivity activity) {
		this.activity = activity;
	}

	public void onAnimationStart(Animation animation) {
		activity.prefs = activity.getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
		if (!activity.prefs.getBoolean("login_auto", false))
			return;
		try {
			JSONObject params = new JSONObject();
			params.put("type", "0");
			params.put("loginName", activity.prefs.getString("userName", ""));
			params.put("loginPassword", MessageUtil.encrypt(activity.prefs.getString("password", "")));
			activity.request("api.user.login", params);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void onAnimationRepeat(Animation animation) {
	}

	public void onAnimationEnd(Animation animation) {
		activity.requestDone = true;
		activity.enterFrontPage();
	}
}
