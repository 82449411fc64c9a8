/*
 * Downloads a photo on this thread, then posts show to the UI thread to display it. Subclasses
 * override show to keep the bitmap on their own activity.
 */
package zj.health.nbyy.ui.article;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import zj.health.nbyy.R;

/**
 * Fetches the article's photo off the UI thread, then shows it.
 */
class PhotoLoadThread extends Thread {
	final Activity activity;
	final ImageView view;
	private final String url;

	PhotoLoadThread(ArticleDetailActivity activity) {
		this(activity, activity.photo, (ImageView) activity.findViewById(R.id.article_photo));
	}

	PhotoLoadThread(Activity activity, String url, ImageView view) {
		this.activity = activity;
		this.url = url;
		this.view = view;
	}

	public void run() {
		final Bitmap bitmap = ArticleDetailActivity.loadBitmap(url);
		// A failed load yields null, so the view is left unchanged.
		if (bitmap != null)
			activity.runOnUiThread(new Runnable() {
				public void run() {
					show(bitmap);
				}
			});
	}

	void show(Bitmap bitmap) {
		((ArticleDetailActivity) activity).photoBitmap = bitmap;
		view.setImageBitmap(bitmap);
		view.setVisibility(View.VISIBLE);
	}
}
