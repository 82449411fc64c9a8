package zj.health.nbyy.util;

/** After the double-tap zoom: takes the new zoom as the pinch's start and measures the image anew. */
class DoubleTapRunnable implements Runnable {
	private final ImageViewScale view;

	DoubleTapRunnable(ImageViewScale view) {
		this.view = view;
	}

	public void run() {
		float[] values = new float[9];
		view.supplementMatrix.getValues(values);
		view.scale = values[0];
		view.updateBounds();
	}
}
