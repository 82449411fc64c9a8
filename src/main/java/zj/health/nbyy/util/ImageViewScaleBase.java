/*
 * Matrix-based ImageView core. The drawn matrix is baseMatrix, which rotates and fits the bitmap
 * to the view, followed by supplementMatrix, which holds zoom and pan; computeMatrix joins the
 * two. setImageState installs an ImageState, deferring through pendingLayout until the view has a
 * width, and sets maxScale from the bitmap-to-view ratio. zoomAt, translate and animateZoom change
 * only supplementMatrix, and zoomAt re-centres the result with centerImage. onLayout refits
 * baseMatrix on every pass.
 */
package zj.health.nbyy.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.ImageView;

abstract class ImageViewScaleBase extends ImageView {
	protected Matrix baseMatrix = new Matrix();

	protected Matrix supplementMatrix = new Matrix();

	/**
	 * Reused by computeMatrix, so the next call overwrites any matrix returned earlier; callers
	 * must not keep it.
	 */
	private final Matrix tempMatrix = new Matrix();

	private final float[] matrixValues = new float[9];
	
	float maxScale;
	
	protected final ImageState imageState = new ImageState(null);

	/**
	 * Both stay -1 until the first onLayout.
	 */
	int viewWidth = -1;
	int viewHeight = -1;

	protected Handler handler = new Handler();

	private Runnable pendingLayout = null;

	public ImageViewScaleBase(Context context) {
		super(context);
		setScaleType(ImageView.ScaleType.MATRIX);
	}

	public ImageViewScaleBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		setScaleType(ImageView.ScaleType.MATRIX);
	}

	/**
	 * Centres an axis where the image is smaller than the view, and otherwise closes a gap at
	 * either edge. E.g. view height 800, image 600 tall with top 50: dy = (800 - 600) / 2 - 50 =
	 * 50. A taller image with top 30 gets dy -30.
	 */
	private void centerImage() {
		float dx = 0.0F;
		if (imageState.getBitmap() != null) {
			Matrix matrix = computeMatrix();
			RectF bounds = new RectF(0.0F, 0.0F, imageState.getBitmap().getWidth(),
					imageState.getBitmap().getHeight());
			matrix.mapRect(bounds);
			float imageHeight = bounds.height();
			float imageWidth = bounds.width();
			int height = getHeight();
			float dy;
			if (imageHeight < height)
				dy = (height - imageHeight) / 2.0F - bounds.top;
			else if (bounds.top > 0.0F)
				dy = -bounds.top;
			else if (bounds.bottom < height)
				dy = getHeight() - bounds.bottom;
			else
				dy = 0.0F;
			int width = getWidth();
			if (imageWidth < width)
				dx = (width - imageWidth) / 2.0F - bounds.left;
			else if (bounds.left > 0.0F)
				dx = -bounds.left;
			else if (bounds.right < width)
				dx = width - bounds.right;
			// This calls this class's private postTranslate, so centring does not move a
			// subclass's contentOffset.
			postTranslate(dx, dy);
			setImageMatrix(computeMatrix());
		}
	}

	private void setBitmapInternal(Bitmap bmp, int rotation) {
		// super is needed here because this class's setImageBitmap routes back into this method.
		super.setImageBitmap(bmp);
		Drawable drawable = getDrawable();
		if (drawable != null)
			drawable.setDither(true);
		imageState.setBitmap(bmp);
		imageState.setRotation(rotation);
	}

	/**
	 * Uses the larger of the width and height ratios, each capped at 2, so the image fills at
	 * least one axis; it is centred horizontally, with the top at 0. E.g. view 480x800, image
	 * 240x600: the ratios are 2 and 1.33, so scale is 2 and the x offset is (480 - 480) / 2 = 0.
	 */
	private void fitToViewport(ImageState state, Matrix baseMatrix) {
		float width = getWidth();
		float height = getHeight();
		float imageWidth = state.getWidth();
		float imageHeight = state.getHeight();
		baseMatrix.reset();
		float widthScale = Math.min(width / imageWidth, 2.0F);
		float heightScale = Math.min(height / imageHeight, 2.0F);
		float scale = Math.max(widthScale, heightScale);
		baseMatrix.postConcat(state.getRotateMatrix());
		baseMatrix.postScale(scale, scale);
		baseMatrix.postTranslate((width - scale * imageWidth) / 2.0F, 0.0F);
	}

	/**
	 * Index 0 is the x scale of supplementMatrix alone, so 1 means fitted size.
	 */
	private float getCurrentScale() {
		supplementMatrix.getValues(matrixValues);
		return matrixValues[0];
	}

	private void postTranslate(float dx, float dy) {
		supplementMatrix.postTranslate(dx, dy);
	}

	protected final void translate(float dx, float dy) {
		postTranslate(dx, dy);
		setImageMatrix(computeMatrix());
	}

	protected final void zoomAt(float scale, float x, float y) {
		// Dividing by the current scale turns the relative postScale into an absolute target: from
		// 2 to a target of 3, the factor is 1.5.
		supplementMatrix.postScale(((scale > maxScale) ? maxScale : scale)
				/ getCurrentScale(), ((scale > maxScale) ? maxScale : scale)
				/ getCurrentScale(), x, y);
		setImageMatrix(computeMatrix());
		centerImage();
	}

	protected final void animateZoom(float targetScale, float focusX,
			float focusY, Runnable onFinish) {
		// E.g. from 1 to 2 the step is 0.0025; it goes to AnimateZoomRunnable with the start time
		// and starting scale.
		float step = (targetScale - getCurrentScale()) / 400.0F;
		float startScale = getCurrentScale();
		long start = System.currentTimeMillis();
		handler.post(new AnimateZoomRunnable(this, start, startScale, step, focusX, focusY,
				onFinish));
	}

	public void setBitmapWithReset(Bitmap bmp, boolean resetSupp) {
		setImageState(new ImageState(bmp), resetSupp);
		centerImage();
	}

	public void setImageState(ImageState state, boolean resetSupp) {
		// Before the view's first layout the state is kept and replayed from onLayout.
		if (getWidth() <= 0)
			pendingLayout = new PendingLayout(this, state, resetSupp);
		else {
			if (state.getBitmap() != null) {
				fitToViewport(state, baseMatrix);
				setBitmapInternal(state.getBitmap(), state.getRotation());
			} else {
				baseMatrix.reset();
				setImageBitmap(null);
			}
			if (resetSupp)
				supplementMatrix.reset();
			setImageMatrix(computeMatrix());
			// maxScale is eight times the larger image-to-view ratio: a 1920x1080 image in a
			// 480x800 view gives 8 * 4 = 32.
			this.maxScale = (imageState.getBitmap() == null ? 1.0F : 8.0F
					* Math.max((float) imageState.getWidth() / viewWidth, (float) imageState.getHeight()
							/ viewHeight));
		}
	}

	public Matrix computeMatrix() {
		tempMatrix.set(baseMatrix);
		tempMatrix.postConcat(supplementMatrix);
		return tempMatrix;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = false;
		// Back while zoomed in resets to fitted size about the centre and consumes the key;
		// otherwise the default key handling runs.
		if ((keyCode != KeyEvent.KEYCODE_BACK) || !(getCurrentScale() > 1.0F)) {
			result = super.onKeyDown(keyCode, event);
		} else {
			zoomAt(1.0F, getWidth() / 2.0F, getHeight() / 2.0F);
			result = true;
		}
		return result;
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		viewWidth = (right - left);
		viewHeight = (bottom - top);
		// The field is cleared before running, so the deferred state is applied once.
		Runnable r = pendingLayout;
		if (r != null) {
			pendingLayout = null;
			r.run();
		}
		// Refitting on every layout makes a size change update baseMatrix, while supplementMatrix
		// keeps the zoom and pan.
		if (imageState.getBitmap() != null) {
			fitToViewport(imageState, baseMatrix);
			setImageMatrix(computeMatrix());
		}
	}

	@Override
	public void setImageBitmap(Bitmap bitmap) {
		setBitmapInternal(bitmap, 0);
	}
}
