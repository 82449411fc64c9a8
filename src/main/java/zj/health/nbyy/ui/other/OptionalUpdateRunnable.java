package zj.health.nbyy.ui.other;

import android.content.Intent;

import zj.health.nbyy.util.MessageUtil;

/**
 * An optional update offers the update screen; with no newer version it says so.
 */
class OptionalUpdateRunnable implements Runnable {
	private final OtherListActivity activity;

	OptionalUpdateRunnable(OtherListActivity activity) {
		this.activity = activity;
	}

	public void run() {
		if (MessageUtil.updateType != 1) {
			MessageUtil.showMessage(activity, "当前已是最新版本 " + MessageUtil.currentVersion, false);
			return;
		}
		activity.startActivity(new Intent(activity, UpdateActivity.class).putExtra("link", MessageUtil.updateLink)
				.putExtra("content", "发现新版本 " + MessageUtil.latestVersion + "&是否现在更新？"));
	}
}
