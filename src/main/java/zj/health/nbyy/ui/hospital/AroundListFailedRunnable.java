package zj.health.nbyy.ui.hospital;

/**
 * The reply could not be read: says that nothing was found near.
 */
class AroundListFailedRunnable implements Runnable {
	private final HospitalCommonAroundListActivity activity;

	AroundListFailedRunnable(HospitalCommonAroundListActivity activity) {
		this.activity = activity;
	}

	public void run() {
		activity.showDialog(1000);
	}
}
