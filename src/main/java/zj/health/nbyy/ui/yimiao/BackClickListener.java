/*
 * Finishes YiMiaoAboutActivity when the view is clicked.
 */
package zj.health.nbyy.ui.yimiao;

import android.view.View;

/** Closes the notes page. */
class BackClickListener implements View.OnClickListener {
	private final YiMiaoAboutActivity activity;

	BackClickListener(YiMiaoAboutActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.finish();
	}
}
