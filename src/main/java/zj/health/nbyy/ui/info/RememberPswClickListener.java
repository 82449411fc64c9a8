/*
 * Click handler that flips a boolean preference, by default "rember_psw", and swaps the clicked
 * view's background to show the new state.
 */
package zj.health.nbyy.ui.info;

import android.view.View;

import zj.health.nbyy.R;

/**
 * The "记住密码" toggle: flips its preference and its picture.
 */
class RememberPswClickListener implements View.OnClickListener {
	private final UserLoginActivity activity;

	private final String key;

	private final boolean byDefault;

	RememberPswClickListener(UserLoginActivity activity) {
		this(activity, "rember_psw", true);
	}

	RememberPswClickListener(UserLoginActivity activity, String key, boolean byDefault) {
		this.activity = activity;
		this.key = key;
		this.byDefault = byDefault;
	}

	public void onClick(View v) {
		// The stored value, or byDefault when none is stored, is inverted. With the defaults, the
		// first tap reads true and stores false.
		boolean on = !activity.prefs.getBoolean(key, byDefault);
		activity.prefs.edit().putBoolean(key, on).commit();
		// The picture follows the value just saved, so the view and the preference stay in step.
		v.setBackgroundResource(on ? R.drawable.symptom_select_true : R.drawable.symptom_select_false);
	}
}
