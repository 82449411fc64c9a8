package zj.health.nbyy.ui.info;

import android.view.View;

/**
 * The profile's "就诊卡号获取帮助" link: opens ui.other.CardIdHelpActivity.
 */
class HelpClickListener implements View.OnClickListener {
	private final UserInfoDetailActivity activity;

	HelpClickListener(UserInfoDetailActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		// Its screen joins with its issue.
	}
}
