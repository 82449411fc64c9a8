package zj.health.nbyy.ui.info;

import zj.health.nbyy.util.MessageUtil;

/**
 * The find-password reply: shows the server's answer, and closes the screen when it found the account.
 */
class FindPswResultTask implements Runnable {
	private final FindPswActivity activity;

	private final String retCode;

	private final String retInfo;

	FindPswResultTask(FindPswActivity activity, String retCode, String retInfo) {
		this.activity = activity;
		this.retCode = retCode;
		this.retInfo = retInfo;
	}

	public void run() {
		MessageUtil.showMessage(activity, retInfo, true);
		if ("0".equals(retCode))
			activity.finish();
	}
}
