package zj.health.nbyy.ui.hospital;

/**
 * Shows the places found; with none, says that nothing is near.
 */
class AroundListLoadedRunnable implements Runnable {
	private final HospitalCommonAroundListActivity activity;

	AroundListLoadedRunnable(HospitalCommonAroundListActivity activity) {
		this.activity = activity;
	}

	public void run() {
		HospitalCommonAroundListActivity.showList(activity);
		if (activity.hospitals.isEmpty())
			activity.showDialog(1000);
	}
}
