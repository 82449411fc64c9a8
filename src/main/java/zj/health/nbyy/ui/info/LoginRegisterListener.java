package zj.health.nbyy.ui.info;

/**
 * The login screen's 注册 button: opens the sign-up screen.
 */
class LoginRegisterListener extends LoginFindPswListener {
	LoginRegisterListener(UserLoginActivity activity) {
		super(activity, UserSignActivity.class);
	}
}
