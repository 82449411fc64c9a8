package zj.health.nbyy.file.download;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import zj.health.nbyy.R;
import zj.health.nbyy.util.ImageViewScale;

/** Decodes the picture named by the "name" extra from the user's download folder and shows it. */
class ImageLoadTask implements Runnable {
	private final ShowImgActivity activity;

	ImageLoadTask(ShowImgActivity activity) {
		this.activity = activity;
	}

	public void run() {
		final Bitmap bitmap = BitmapFactory.decodeFile(activity.fileStorage.getFile(
				activity.getIntent().getStringExtra("name")).getPath());
		activity.runOnUiThread(new Runnable() {
			public void run() {
				activity.bitmap = bitmap;
				activity.imageView = (ImageViewScale) activity.findViewById(R.id.image);
				activity.imageView.setBitmapWithReset(bitmap, true);
			}
		});
	}
}
