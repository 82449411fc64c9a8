package zj.health.nbyy.ui;

/**
 * Asks the banner to turn every few seconds until the front page is closed.
 */
class BannerRotateTask implements Runnable {
	static final long PERIOD = 4000;
	private final FrontPageActivity activity;

	BannerRotateTask(FrontPageActivity activity) {
		this.activity = activity;
	}

	public void run() {
		while (!activity.isFinishing() && !activity.isDestroyed()) {
			try {
				Thread.sleep(PERIOD);
			} catch (InterruptedException e) {
				return;
			}
			activity.handler.sendEmptyMessage(0);
		}
	}
}
