package zj.health.nbyy.ui.article;

import android.graphics.Bitmap;

/**
 * Fetches the pushed article's photo; the activity recycles it when it closes.
 */
class PushPhotoLoadThread extends PhotoLoadThread {
	PushPhotoLoadThread(PushArticleActivity activity, String url) {
		super(activity, url, activity.photoView);
	}

	void show(Bitmap bitmap) {
		((PushArticleActivity) activity).photoBitmap = bitmap;
		view.setImageBitmap(bitmap);
	}
}
