package zj.health.nbyy.ui.article;

import android.content.Intent;
import android.view.View;

import zj.health.nbyy.ui.FrontPageActivity;

/**
 * Back from a pushed article: it was opened from a notification, so back leads to the front page.
 */
class PushArticleClickListener implements View.OnClickListener {
	private final PushArticleActivity activity;

	PushArticleClickListener(PushArticleActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		Intent intent = new Intent(activity, FrontPageActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		activity.startActivity(intent);
		activity.finish();
	}
}
