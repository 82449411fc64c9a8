package zj.health.nbyy.ui.yimiao;

import android.content.Intent;
import android.view.View;

/** The whole schedule for the picked birth date, each vaccine with its date (scope 3). */
class AllClickListener implements View.OnClickListener {
	private final YiMiaoSecondActivity activity;
	private final int scope;

	AllClickListener(YiMiaoSecondActivity activity) {
		this(activity, 3);
	}

	AllClickListener(YiMiaoSecondActivity activity, int scope) {
		this.activity = activity;
		this.scope = scope;
	}

	public void onClick(View v) {
		Intent intent = new Intent(activity, YiMiaoSearchActivity.class);
		intent.putExtra("year", activity.year);
		// The server takes months 1-12; the picker's are zero-based.
		intent.putExtra("month", activity.month + 1);
		intent.putExtra("day", activity.day);
		intent.putExtra("flag", scope);
		activity.startActivity(intent);
	}
}
