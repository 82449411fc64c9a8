package zj.health.nbyy.ui.other;

import zj.health.nbyy.util.MessageUtil;

/**
 * Thanks the user for the feedback and closes the screen.
 */
class AdviceSuccessRunnable implements Runnable {
	private final AdviceActivity activity;

	AdviceSuccessRunnable(AdviceActivity activity) {
		this.activity = activity;
	}

	public void run() {
		MessageUtil.showMessage(activity, "提交成功，感谢您的反馈", false);
		activity.finish();
	}
}
