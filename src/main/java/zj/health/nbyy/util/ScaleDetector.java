/*
 * Relays pinch gestures from a platform ScaleGestureDetector to a ScaleListener: touch events
 * enter through onTouchEvent, begin and end pass straight through, and each scale step hands the
 * listener this wrapper, from whose getters it reads that step's factor and focus point.
 */
package zj.health.nbyy.util;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/** Detects pinches; each step's factor is relative to the step before. */
class ScaleDetector implements ScaleGestureDetector.OnScaleGestureListener {
	private final ScaleGestureDetector detector;
	private final ScaleListener listener;

	ScaleDetector(Context context, ScaleListener listener) {
		this.listener = listener;
		detector = new ScaleGestureDetector(context, this);
	}

	float getScaleFactor() {
		return detector.getScaleFactor();
	}

	float getFocusX() {
		return detector.getFocusX();
	}

	float getFocusY() {
		return detector.getFocusY();
	}

	boolean onTouchEvent(MotionEvent event) {
		return detector.onTouchEvent(event);
	}

	public boolean onScaleBegin(ScaleGestureDetector d) {
		return listener.onScaleBegin();
	}

	/**
	 * The listener's answer goes back to the platform detector, so the listener decides whether
	 * the step counts as consumed.
	 */
	public boolean onScale(ScaleGestureDetector d) {
		return listener.onScale(this);
	}

	public void onScaleEnd(ScaleGestureDetector d) {
		listener.onScaleEnd();
	}
}
