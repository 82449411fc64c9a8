package zj.health.nbyy.ui.info;

import zj.health.nbyy.util.MessageUtil;

/**
 * The change-password reply: retCode "0" is done.
 */
class ChangePswResultTask implements Runnable {
	private final ChangePswActivity activity;

	private final String retCode;

	ChangePswResultTask(ChangePswActivity activity, String retCode) {
		this.activity = activity;
		this.retCode = retCode;
	}

	public void run() {
		if ("0".equals(retCode)) {
			MessageUtil.showMessage(activity, "密码修改成功", false);
			activity.finish();
		} else {
			MessageUtil.showMessage(activity, "密码修改失败，请检查用户名", false);
		}
	}
}
