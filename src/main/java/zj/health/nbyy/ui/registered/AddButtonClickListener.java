/*
 * Checks that the trimmed name and ID card are both non-empty, then returns them to the calling
 * screen and closes.
 */
package zj.health.nbyy.ui.registered;

import android.content.Intent;
import android.view.View;

import zj.health.nbyy.util.MessageUtil;

/**
 * Hands the new name and ID card back.
 */
class AddButtonClickListener implements View.OnClickListener {
	private final UserAddActivity activity;

	AddButtonClickListener(UserAddActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		String name = activity.nameEdit.getText().toString().trim();
		String idCard = activity.idCardEdit.getText().toString().trim();
		if (name.length() == 0 || idCard.length() == 0) {
			MessageUtil.showMessage(activity, "请输入姓名和身份证号", false);
			return;
		}
		// Returns result code 1000 with extras "name" and "idcard". Leaving with back returns the
		// default cancelled result, with no data.
		activity.setResult(1000, new Intent().putExtra("name", name).putExtra("idcard", idCard));
		activity.finish();
	}
}
