package zj.health.nbyy.ui.registered;

/**
 * Shows the doctors after a page came in.
 */
class DoctorWeekListLoadedTask implements Runnable {
	private final RegisteredDoctorWeekList activity;

	DoctorWeekListLoadedTask(RegisteredDoctorWeekList activity, boolean lastPage) {
		this.activity = activity;
	}

	public void run() {
		activity.showList(activity.pageNo);
	}
}
