package zj.health.nbyy.util;

/** Sets an image that came before the view's first layout. */
class PendingLayout implements Runnable {
	private final ImageViewScaleBase view;
	private final ImageState state;
	private final boolean reset;

	PendingLayout(ImageViewScaleBase view, ImageState state, boolean reset) {
		this.view = view;
		this.state = state;
		this.reset = reset;
	}

	public void run() {
		view.setImageState(state, reset);
	}
}
