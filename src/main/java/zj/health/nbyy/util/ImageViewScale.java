/*
 * Image view that zooms and pans by touch. Pinches from ScaleDetector arrive at onScale, which
 * keeps a running scale clamped between 1 and maxScale and applies it with zoomAt. Drags go to
 * postTranslate, flings and the snap-back scroll run in a FlingRunner, and a double tap animates
 * between scale 1 and 2. contentBounds and contentOffset hold the bitmap's rectangle in view
 * coordinates: updateBounds refreshes them after layout and at the end of a pinch, drags move the
 * offset, and snapToBounds reads both when the finger lifts.
 */
package zj.health.nbyy.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

public class ImageViewScale extends ImageViewScaleBase implements
		GestureDetector.OnDoubleTapListener, GestureDetector.OnGestureListener,
		ScaleListener {
	private GestureDetector gestureDetector;
	private RectF contentBounds;
	private PointF contentOffset;
	/**
	 * Given to animateZoom as its onFinish callback for double-tap zooms.
	 */
	private Runnable doubleTapAction = new DoubleTapRunnable(this);
	/**
	 * True between onScaleBegin and onScaleEnd; while it is set, touch events bypass the gesture
	 * detector.
	 */
	private boolean scaling = false;
	private ScaleDetector scaleDetector;
	/**
	 * Tells onDoubleTap which way to zoom. onScaleEnd sets it when a pinch leaves scale above 1,
	 * and each double tap flips it.
	 */
	private boolean zoomedIn = false;
	private FlingRunner flingRunner;
	/**
	 * Running pinch scale relative to the fitted image, where 1 means fitted.
	 */
	float scale;

	public ImageViewScale(Context context, AttributeSet attrs) {
		super(context, attrs);

		gestureDetector = new GestureDetector(context, this);
		scaleDetector = new ScaleDetector(context, this);
		flingRunner = new FlingRunner(this, context);
		scale = 1;
	}

	/**
	 * contentOffset, the drawn top-left corner, is set by updateBounds, which needs a bitmap; before
	 * that there is nothing to move.
	 */
	final void postTranslate(float dx, float dy) {
		if (contentOffset == null)
			return;
		translate(dx, dy);
		contentOffset.offset(dx, dy);
	}

	/**
	 * Maps the bitmap rectangle through the current image matrix into view coordinates; without a
	 * bitmap, both fields keep their old values.
	 */
	final void updateBounds() {
		Bitmap bitmap = imageState.getBitmap();
		if (bitmap != null) {
			contentBounds = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
			RectF mappedBounds = new RectF();
			getImageMatrix().mapRect(mappedBounds, contentBounds);
			getImageMatrix().mapRect(contentBounds);
			contentOffset = new PointF(contentBounds.left, contentBounds.top);
		}
	}

	// Scrolls the image back so that no gap is left at the view's edges.
	final void snapToBounds() {
		boolean needsSnap = false;
		float[] delta = new float[2];
		int width = getWidth();
		int height = getHeight();
		if (contentBounds == null || (width == -1) && (height == -1)) {
			return;
		}
		float imageWidth = contentBounds.width();
		float imageHeight = contentBounds.height();
		// Allowed top-left: centred when the image is smaller than the view, else 0. E.g. view
		// 480, image 320: left = 80.
		float left = Math.max((width - imageWidth) / 2, 0);
		float top = Math.max((height - imageHeight) / 2, 0);
		PointF pt = new PointF(contentOffset.x, contentOffset.y);
		if (pt.x > left) {
			needsSnap = true;
			delta[0] = (left - pt.x);
		}
		if (pt.y > top) {
			needsSnap = true;
			delta[1] = (top - pt.y);
		}
		// Allowed bottom-right. E.g. view 480, image 320: right = 400; image 960: right = 480.
		float right = Math.min((width + imageWidth) / 2, width);
		float bottom = Math.min((height + imageHeight) / 2, height);
		// pt now holds the bottom-right corner, and a right-side delta overwrites a left-side one.
		// E.g. view 480, image 320 at x 100: left is 80, so delta is -20; the right edge, 420, is
		// past 400, so -20 stays.
		pt.offset(imageWidth, imageHeight);
		if (pt.x < right) {
			needsSnap = true;
			delta[0] = (right - pt.x);
		}
		if (pt.y < bottom) {
			needsSnap = true;
			delta[1] = (bottom - pt.y);
		}
		// Shifts of half a pixel or less are ignored, which also avoids a zero-length scroll after
		// the int casts.
		if (needsSnap && ((Math.abs(delta[0]) > 0.5F) || (Math.abs(delta[1]) > 0.5F))) {
			flingRunner.startScroll((int) delta[0], (int) delta[1]);
		}
	}

	@Override
	public final boolean onScaleBegin() {
		scaling = true;
		return true;
	}

	@Override
	public final boolean onScale(ScaleDetector detector) {
		// The factor is multiplied into scale, and non-finite factors are dropped. E.g. scale 2
		// and factor 1.5 give 3, which is then held within 1 to maxScale.
		float factor = detector.getScaleFactor();
		if ((Float.isInfinite(factor)) || (Float.isNaN(factor)))
			return true;
		scale = factor * this.scale;
		if (scale < 1.0F) {
			scale = 1.0F;
		}
		if (scale > maxScale) {
			scale = maxScale;
		}
		zoomAt(scale, detector.getFocusX(),
				detector.getFocusY());
		return true;
	}

	@Override
	public final void onScaleEnd() {
		scaling = false;
		zoomedIn = (scale > 1.0F);
		// zoomAt changed the matrix during the pinch, so the bounds are measured again before any
		// snap-back.
		updateBounds();
	}

	@Override
	public boolean onDoubleTap(MotionEvent event) {
		float x = event.getX();
		float y = event.getY();
		// Toggles between fitted size (1) and double size (2), zooming about the tap point.
		if (this.zoomedIn) {
			animateZoom(1.0F, x, y, this.doubleTapAction);
			this.zoomedIn = false;
		} else {
			animateZoom(2.0F, x, y, this.doubleTapAction);
			this.zoomedIn = true;
		}
		return true;
	}

	@Override
	public boolean onDoubleTapEvent(MotionEvent event) {
		return false;
	}

	@Override
	public boolean onDown(MotionEvent event) {
		// A new touch stops any fling or snap-back scroll in progress.
		this.flingRunner.stop();
		return true;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
	}

	@Override
	public boolean onFling(MotionEvent down,
			MotionEvent move, float velocityX, float velocityY) {
		// Velocity is negated and divided by 5, with the int cast before the division: velocityX
		// 1000.9 gives -1000 / 5 = -200.
		flingRunner.fling((int) (-velocityX) / 5,
				(int) (-velocityY) / 5);
		return true;
	}

	@Override
	protected void onLayout(boolean changed, int left,
			int top, int right, int bottom) {
		super.onLayout(changed, left, top, right,
				bottom);
		this.updateBounds();
	}

	@Override
	public void onLongPress(MotionEvent event) {
	}

	@Override
	public boolean onScroll(MotionEvent down,
			MotionEvent move, float distanceX, float distanceY) {
		// GestureDetector reports distance as the previous position minus the current one, so it
		// is negated to move the image with the finger.
		this.postTranslate(-distanceX, -distanceY);
		return true;
	}

	@Override
	public void onShowPress(MotionEvent event) {
	}

	@Override
	public boolean onSingleTapConfirmed(MotionEvent event) {
		return false;
	}

	@Override
	public boolean onSingleTapUp(MotionEvent event) {
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		// Snap back once the finger lifts, unless a scroll is still running.
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (flingRunner.scroller.isFinished())
				snapToBounds();
			break;
		default:
			break;
		}
		// The scale detector sees every event, but the gesture detector is kept out during a pinch
		// so it cannot scroll or fire a double tap meanwhile.
		if (!scaling)
			gestureDetector.onTouchEvent(event);
		scaleDetector.onTouchEvent(event);
		return true;
	}

	@Override
	public void setImageMatrix(Matrix matrix) {
		super.setImageMatrix(matrix);
	}
}
