/*
 * Keeps the trimmed input on the activity and opens YiMiaoSearchActivity with it in the "keywords"
 * extra.
 */
package zj.health.nbyy.ui.yimiao;

import android.content.Intent;
import android.view.View;

/** Searches the vaccines for the typed keyword. */
class StartClickListener implements View.OnClickListener {
	private final YiMiaoFirstActivity activity;

	StartClickListener(YiMiaoFirstActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		// Input of only spaces trims to an empty keyword.
		activity.keyword = activity.editInput.getText().toString().trim();
		Intent intent = new Intent(activity, YiMiaoSearchActivity.class);
		intent.putExtra("keywords", activity.keyword);
		activity.startActivity(intent);
	}
}
