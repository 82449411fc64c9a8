/*
 * Collects the numbers typed in the share screen's five inputs and stops with a message when all
 * are blank. Otherwise it saves the joined numbers on ShareActivity and opens an SMS compose
 * screen with the share text as body.
 */
package zj.health.nbyy.ui.other;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import zj.health.nbyy.util.MessageUtil;

/**
 * Recommends the app by text message to the numbers typed in the five contact fields.
 */
class RelationshipClickListener implements View.OnClickListener {
	private final ShareActivity activity;

	RelationshipClickListener(ShareActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		StringBuilder numbers = new StringBuilder();
		for (EditText input : new EditText[] { activity.person1Input, activity.person2Input,
				activity.person3Input, activity.person4Input, activity.person5Input }) {
			String number = input.getText().toString().trim();
			// Each number is trimmed and blanks are skipped; a ';' goes only between numbers. For
			// example, "123", "" and " 456 " give "123;456".
			if (number.length() > 0)
				numbers.append(numbers.length() > 0 ? ";" : "").append(number);
		}
		if (numbers.length() == 0) {
			MessageUtil.showMessage(activity, "请至少输入一个联系人号码", false);
			return;
		}
		// Kept in a static field so the value stays reachable after this screen moves on.
		ShareActivity.sharedRelation = numbers.toString();
		Intent sms = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + ShareActivity.sharedRelation));
		sms.putExtra("sms_body", activity.getString(zj.health.nbyy.R.string.share_text));
		activity.startActivity(sms);
	}
}
