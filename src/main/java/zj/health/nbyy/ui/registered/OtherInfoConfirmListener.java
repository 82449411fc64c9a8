/*
 * Checks the typed name and ID card, saves the pair to the people store, and returns it to the
 * caller as an OK result before closing.
 */
package zj.health.nbyy.ui.registered;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import zj.health.nbyy.util.MessageUtil;

/**
 * Books for the name and ID card given, and keeps the person among the people booked for.
 */
class OtherInfoConfirmListener implements View.OnClickListener {
	private final OtherInfoActivity activity;

	OtherInfoConfirmListener(OtherInfoActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		String name = activity.nameEdit.getText().toString().trim();
		String idCard = activity.idEdit.getText().toString().trim();
		// Both fields were trimmed, so input of only spaces counts as empty and stops here with a
		// message, saving nothing.
		if (name.length() == 0 || idCard.length() == 0) {
			MessageUtil.showMessage(activity, "请输入姓名和身份证号", false);
			return;
		}
		activity.peopleStore.open();
		activity.peopleStore.insert(name, idCard);
		activity.setResult(Activity.RESULT_OK, new Intent().putExtra("name", name).putExtra("idCard", idCard));
		activity.finish();
	}
}
