/*
 * Click handler that closes the cancel-reason screen with RESULT_OK and the typed reason, but only
 * when the typed code matches.
 */
package zj.health.nbyy.ui.his_regist;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import zj.health.nbyy.util.MessageUtil;

/**
 * Checks the verification code typed and hands the reason back.
 */
class OkClickListener implements View.OnClickListener {
	private final CancelReasonActivity activity;

	OkClickListener(CancelReasonActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		// Only the typed text is trimmed. A null verifyCode never matches, and the reason is sent
		// untrimmed, even when empty.
		if (!activity.verifyCodeEdit.getText().toString().trim().equals(activity.verifyCode)) {
			MessageUtil.showMessage(activity, "验证码不正确", false);
			return;
		}
		activity.setResult(Activity.RESULT_OK, new Intent().putExtra("reason", activity.reasonEdit.getText().toString()));
		activity.finish();
	}
}
