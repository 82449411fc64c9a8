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

/**
 * Image view with drag, fling, pinch zoom clamped to 1..maxScale, and a double tap toggling
 * between 1x and 2x.
 */
public class ImageViewScale extends ImageViewScaleBase implements
		GestureDetector.OnDoubleTapListener, GestureDetector.OnGestureListener,
		ScaleListener {
	private GestureDetector gestureDetector;
	private RectF contentBounds;
	private PointF contentOffset;
	private Runnable doubleTapAction = new DoubleTapRunnable(this);
	private boolean scaling = false;
	private ScaleDetector scaleDetector;
	private boolean zoomedIn = false;
	private FlingRunner flingRunner;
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

	final void updateBounds() {
		Bitmap bitmap = imageState.getBitmap();
		if (bitmap != null) {
			contentBounds = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
			RectF localRectF = new RectF();
			getImageMatrix().mapRect(localRectF, contentBounds);
			// Bounds in view coordinates after the current image matrix.
			getImageMatrix().mapRect(contentBounds);
			contentOffset = new PointF(contentBounds.left, contentBounds.top);
		}
	}

	// Scrolls the image back so that no gap is left at the view's edges.
	final void snapToBounds() {
		boolean needsSnap = false;
		float[] delta = new float[2];
		int i = getWidth();
		int j = getHeight();
		if (contentBounds == null || (i == -1) && (j == -1)) {
			return;
		}
		float f3 = contentBounds.width();
		float f4 = contentBounds.height();
		// Allowed top-left: centred when the image is smaller than the view, else 0. E.g. view
		// 480, image 320: f5 = 80.
		float f5 = Math.max((i - f3) / 2, 0);
		float f6 = Math.max((j - f4) / 2, 0);
		PointF pt = new PointF(contentOffset.x, contentOffset.y);
		if (pt.x > f5) {
			needsSnap = true;
			delta[0] = (f5 - pt.x);
		}
		if (pt.y > f6) {
			needsSnap = true;
			delta[1] = (f6 - pt.y);
		}
		// Allowed bottom-right. E.g. view 480, image 320: f7 = 400; image 960: f7 = 480.
		float f7 = Math.min((i + f3) / 2, i);
		float f8 = Math.min((j + f4) / 2, j);
		// pt now holds the bottom-right corner.
		pt.offset(f3, f4);
		if (pt.x < f7) {
			needsSnap = true;
			delta[0] = (f7 - pt.x);
		}
		if (pt.y < f8) {
			needsSnap = true;
			delta[1] = (f8 - pt.y);
		}
		// Gaps under half a pixel are ignored so the int cast does not start empty scrolls.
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
	public final boolean onScale(ScaleDetector paramScaleDetector) {
		float f2 = paramScaleDetector.getScaleFactor();
		if ((Float.isInfinite(f2)) || (Float.isNaN(f2)))
			return true;
		// The factor is relative to the previous event, so it accumulates.
		scale = f2 * this.scale;
		if (scale < 1.0F) {
			scale = 1.0F;
		}
		if (scale > maxScale) {
			scale = maxScale;
		}
		zoomAt(scale, paramScaleDetector.getFocusX(),
				paramScaleDetector.getFocusY());
		return true;
	}

	@Override
	public final void onScaleEnd() {
		scaling = false;
		// zoomedIn decides what the next double tap does.
		zoomedIn = (scale > 1.0F);
		updateBounds();
	}

	@Override
	public boolean onDoubleTap(MotionEvent paramMotionEvent) {
		float f1 = paramMotionEvent.getX();
		float f2 = paramMotionEvent.getY();
		if (this.zoomedIn) {
			animateZoom(1.0F, f1, f2, this.doubleTapAction);
			this.zoomedIn = false;
		} else {
			animateZoom(2.0F, f1, f2, this.doubleTapAction);
			this.zoomedIn = true;
		}
		return true;
	}

	@Override
	public boolean onDoubleTapEvent(MotionEvent paramMotionEvent) {
		return false;
	}

	@Override
	public boolean onDown(MotionEvent paramMotionEvent) {
		// A new touch stops any running fling.
		this.flingRunner.stop();
		return true;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
	}

	@Override
	public boolean onFling(MotionEvent paramMotionEvent1,
			MotionEvent paramMotionEvent2, float paramFloat1, float paramFloat2) {
		// Velocity is negated and divided by 5 before it reaches the fling.
		flingRunner.fling((int) (-paramFloat1) / 5,
				(int) (-paramFloat2) / 5);
		return true;
	}

	@Override
	protected void onLayout(boolean paramBoolean, int paramInt1,
			int paramInt2, int paramInt3, int paramInt4) {
		super.onLayout(paramBoolean, paramInt1, paramInt2, paramInt3,
				paramInt4);
		this.updateBounds();
	}

	@Override
	public void onLongPress(MotionEvent paramMotionEvent) {
	}

	@Override
	public boolean onScroll(MotionEvent paramMotionEvent1,
			MotionEvent paramMotionEvent2, float paramFloat1, float paramFloat2) {
		this.postTranslate(-paramFloat1, -paramFloat2);
		return true;
	}

	@Override
	public void onShowPress(MotionEvent paramMotionEvent) {
	}

	@Override
	public boolean onSingleTapConfirmed(MotionEvent paramMotionEvent) {
		return false;
	}

	@Override
	public boolean onSingleTapUp(MotionEvent paramMotionEvent) {
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent paramMotionEvent) {
		switch (paramMotionEvent.getAction()) {
		// 1 is ACTION_UP and 3 is ACTION_CANCEL: snap back once the finger lifts, unless a scroll
		// is still running.
		case 1:
		case 3:
			if (flingRunner.scroller.isFinished())
				snapToBounds();
			break;
		default:
			break;
		}
		// Scroll and fling are skipped during a pinch; the scale detector always sees every event.
		if (!scaling)
			gestureDetector.onTouchEvent(paramMotionEvent);
		scaleDetector.onTouchEvent(paramMotionEvent);
		return true;
	}

	@Override
	public void setImageMatrix(Matrix matrix) {
		super.setImageMatrix(matrix);
	}
}
