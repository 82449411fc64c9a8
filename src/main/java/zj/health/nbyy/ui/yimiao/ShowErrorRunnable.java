package zj.health.nbyy.ui.yimiao;

import zj.health.nbyy.util.MessageUtil;

/** No vaccine found: empties the list and says so. */
class ShowErrorRunnable implements Runnable {
	private final YiMiaoSearchActivity activity;

	ShowErrorRunnable(YiMiaoSearchActivity activity) {
		this.activity = activity;
	}

	public void run() {
		activity.hideProgress();
		YiMiaoSearchActivity.updateList(activity);
		MessageUtil.showMessage(activity, "没有找到相关疫苗", false);
	}
}
