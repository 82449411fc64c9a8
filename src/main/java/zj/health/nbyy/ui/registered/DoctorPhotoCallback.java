/*
 * Image-loader callback that places the loaded drawable in the doctor photo view; the url argument
 * is ignored.
 */
package zj.health.nbyy.ui.registered;

import android.graphics.drawable.Drawable;

import zj.health.nbyy.util.AsyncImageLoader;

/**
 * Shows the doctor's photo once it is loaded.
 */
class DoctorPhotoCallback implements AsyncImageLoader.ImageCallback {
	private final DoctorDetail activity;

	DoctorPhotoCallback(DoctorDetail activity) {
		this.activity = activity;
	}

	public void imageLoaded(Drawable drawable, String url) {
		activity.doctorPhoto.setImageDrawable(drawable);
	}
}
