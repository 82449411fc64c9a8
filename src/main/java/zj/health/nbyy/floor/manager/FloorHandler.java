/*
 * Handler on the main looper that, for message code 1 only, shows the floor list screen a notice
 * that there is no floor information, and ignores every other code.
 */
package zj.health.nbyy.floor.manager;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import zj.health.nbyy.util.MessageUtil;

/**
 * Message 1: the building has no floors with departments.
 */
class FloorHandler extends Handler {
	private final FloorListActivity activity;

	FloorHandler(FloorListActivity activity) {
		super(Looper.getMainLooper());
		this.activity = activity;
	}

	public void handleMessage(Message msg) {
		if (msg.what == 1)
			MessageUtil.showMessage(activity, "暂无楼层信息", false);
	}
}
