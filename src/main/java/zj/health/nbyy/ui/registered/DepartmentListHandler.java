package zj.health.nbyy.ui.registered;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import zj.health.nbyy.util.MessageUtil;

/**
 * Shows a booking screen's messages: the server's text, else "no data" (100) or a server error.
 */
class DepartmentListHandler extends Handler {
	private final Context context;

	DepartmentListHandler(Context context) {
		this.context = context;
	}

	@Override
	public void handleMessage(Message msg) {
		MessageUtil.showMessage(context, msg.obj instanceof String ? (String) msg.obj
				: msg.what == 100 ? "暂无数据" : "服务器错误", false);
	}
}
