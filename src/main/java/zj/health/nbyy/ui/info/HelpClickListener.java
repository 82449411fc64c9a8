/*
 * Click handler that opens CardIdHelpActivity with a plain intent carrying no extras, leaving the
 * profile screen open beneath it.
 */
package zj.health.nbyy.ui.info;

import android.content.Intent;
import android.view.View;

import zj.health.nbyy.ui.other.CardIdHelpActivity;

/**
 * The profile's "就诊卡号获取帮助" link: opens ui.other.CardIdHelpActivity.
 */
class HelpClickListener implements View.OnClickListener {
	private final UserInfoDetailActivity activity;

	HelpClickListener(UserInfoDetailActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.startActivity(new Intent(activity, CardIdHelpActivity.class));
	}
}
