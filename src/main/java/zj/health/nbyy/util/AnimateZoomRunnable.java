/*
 * Each run zooms the view about a fixed point, to a scale that grows in step with the time
 * elapsed. It reposts itself about every 16 ms until 400 ms have passed.
 */
package zj.health.nbyy.util;

/** One frame of a 400 ms zoom animation; runs onFinish after the last. */
class AnimateZoomRunnable implements Runnable {
	private final ImageViewScaleBase view;
	private final long start;
	private final float startScale;
	private final float step;
	private final float x;
	private final float y;
	private final Runnable onFinish;

	AnimateZoomRunnable(ImageViewScaleBase view, long start, float startScale, float step, float x, float y,
			Runnable onFinish) {
		this.view = view;
		this.start = start;
		this.startScale = startScale;
		this.step = step;
		this.x = x;
		this.y = y;
		this.onFinish = onFinish;
	}

	public void run() {
		// Capping at 400 makes the last frame land exactly on startScale + 400 × step. E.g. step
		// 0.0025 starting from 1 ends at 2.
		long elapsed = Math.min(400, System.currentTimeMillis() - start);
		view.zoomAt(startScale + step * elapsed, x, y);
		if (elapsed < 400)
			view.handler.postDelayed(this, 16);
		else if (onFinish != null)
			onFinish.run();
	}
}
