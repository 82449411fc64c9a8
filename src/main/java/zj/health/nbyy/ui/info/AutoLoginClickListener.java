/*
 * Reuses RememberPswClickListener for the login_auto key, which defaults to false.
 */
package zj.health.nbyy.ui.info;

/**
 * The "自动登录" toggle.
 */
class AutoLoginClickListener extends RememberPswClickListener {
	AutoLoginClickListener(UserLoginActivity activity) {
		super(activity, "login_auto", false);
	}
}
