package zj.health.nbyy.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import zj.health.nbyy.ui.info.UserInfoDetailActivity;
import zj.health.nbyy.util.MessageUtil;

/** The profile lacks the ID card or treatment card: says so and opens the profile to complete it. */
class PersonInfoHandler extends Handler {
	private final PersonInfoListActivity activity;

	PersonInfoHandler(PersonInfoListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		MessageUtil.showMessage(activity, "请先完善身份证号和就诊卡号", false);
		activity.startActivity(new Intent(activity, UserInfoDetailActivity.class));
	}
}
