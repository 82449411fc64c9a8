package zj.health.nbyy.util;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/** A bitmap with its rotation; width and height are those after the rotation. */
class ImageState {
	private Bitmap bitmap;
	private int rotation;

	ImageState(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	Bitmap getBitmap() {
		return bitmap;
	}

	void setBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	int getRotation() {
		return rotation;
	}

	void setRotation(int rotation) {
		this.rotation = rotation;
	}

	private boolean turned() {
		return rotation / 90 % 2 != 0;
	}

	int getWidth() {
		return bitmap == null ? 0 : turned() ? bitmap.getHeight() : bitmap.getWidth();
	}

	int getHeight() {
		return bitmap == null ? 0 : turned() ? bitmap.getWidth() : bitmap.getHeight();
	}

	/** Turns the bitmap about its centre and puts it back at the origin. */
	Matrix getRotateMatrix() {
		Matrix m = new Matrix();
		if (bitmap != null && rotation != 0) {
			m.preTranslate(-bitmap.getWidth() / 2F, -bitmap.getHeight() / 2F);
			m.postRotate(rotation);
			m.postTranslate(getWidth() / 2F, getHeight() / 2F);
		}
		return m;
	}
}
