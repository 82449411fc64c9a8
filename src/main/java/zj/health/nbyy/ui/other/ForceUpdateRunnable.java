package zj.health.nbyy.ui.other;

import android.content.Intent;

import zj.health.nbyy.util.MessageUtil;

/**
 * A forced update: the update screen, which leaves the app when refused.
 */
class ForceUpdateRunnable implements Runnable {
	private final OtherListActivity activity;

	ForceUpdateRunnable(OtherListActivity activity) {
		this.activity = activity;
	}

	public void run() {
		activity.startActivity(new Intent(activity, UpdateActivity.class).putExtra("link", MessageUtil.updateLink)
				.putExtra("content", "发现新版本 " + MessageUtil.latestVersion + "&当前版本 "
						+ MessageUtil.currentVersion + " 已停止使用，请更新后使用"));
	}
}
