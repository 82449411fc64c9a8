package zj.health.nbyy.ui;

/**
 * Asks the banner to turn every few seconds until the front page is closed, or a later task (a
 * return to the front page) takes over.
 */
class BannerRotateTask implements Runnable {
	static final long PERIOD = 4000;
	private static volatile BannerRotateTask latest;
	private final FrontPageActivity activity;

	BannerRotateTask(FrontPageActivity activity) {
		this.activity = activity;
		latest = this;
	}

	public void run() {
		while (true) {
			try {
				Thread.sleep(PERIOD);
			} catch (InterruptedException e) {
				return;
			}
			if (latest != this || activity.isFinishing() || activity.isDestroyed())
				return;
			activity.handler.sendEmptyMessage(0);
		}
	}
}
