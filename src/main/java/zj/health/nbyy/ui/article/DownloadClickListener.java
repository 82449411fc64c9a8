package zj.health.nbyy.ui.article;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import zj.health.nbyy.R;

/**
 * The "掌握健康" link under an article: opens the app's download page.
 */
class DownloadClickListener implements View.OnClickListener {
	private final ArticleDetailActivity activity;

	DownloadClickListener(ArticleDetailActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.download_url))));
	}
}
