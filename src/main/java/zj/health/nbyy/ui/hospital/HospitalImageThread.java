/*
 * Background thread that downloads the hospital's image URL, decodes it, and posts the bitmap to
 * the image view on the UI thread.
 */
package zj.health.nbyy.ui.hospital;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

import zj.health.nbyy.R;

/**
 * Downloads the hospital's picture and shows it on the introduction.
 */
class HospitalImageThread extends Thread {
	private final HospitalDetailActivity activity;

	HospitalImageThread(HospitalDetailActivity activity) {
		this.activity = activity;
	}

	public void run() {
		try {
			InputStream in = new URL(activity.hospital.image).openStream();
			final Bitmap bitmap = BitmapFactory.decodeStream(in);
			in.close();
			// Views may only be touched on the UI thread, hence runOnUiThread.
			activity.runOnUiThread(new Runnable() {
				public void run() {
					((ImageView) activity.findViewById(R.id.image)).setImageBitmap(bitmap);
				}
			});
		} catch (Exception e) {
			// Any failure, a null or bad URL included, is only logged, and the image view is left
			// untouched.
			e.printStackTrace();
		}
	}
}
