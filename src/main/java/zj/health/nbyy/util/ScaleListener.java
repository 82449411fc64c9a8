package zj.health.nbyy.util;

/** Pinch callbacks from ScaleDetector. */
interface ScaleListener {
	boolean onScaleBegin();

	boolean onScale(ScaleDetector detector);

	void onScaleEnd();
}
