package zj.health.nbyy.util;

import android.content.Context;
import android.widget.Scroller;

/** Moves the image frame by frame: a fling, or a scroll by a given distance. */
class FlingRunner implements Runnable {
	final Scroller scroller;
	private final ImageViewScale view;
	private int lastX;
	private int lastY;

	FlingRunner(ImageViewScale view, Context context) {
		this.view = view;
		scroller = new Scroller(context);
	}

	/** The velocity comes negated, as scroll distances do. */
	void fling(int vx, int vy) {
		stop();
		lastX = lastY = 0;
		scroller.fling(0, 0, -vx, -vy, -100000, 100000, -100000, 100000);
		view.post(this);
	}

	void startScroll(int dx, int dy) {
		stop();
		lastX = lastY = 0;
		scroller.startScroll(0, 0, dx, dy);
		view.post(this);
	}

	void stop() {
		scroller.forceFinished(true);
		view.removeCallbacks(this);
	}

	public void run() {
		if (scroller.computeScrollOffset()) {
			view.postTranslate(scroller.getCurrX() - lastX, scroller.getCurrY() - lastY);
			lastX = scroller.getCurrX();
			lastY = scroller.getCurrY();
			view.postDelayed(this, 16);
		}
	}
}
