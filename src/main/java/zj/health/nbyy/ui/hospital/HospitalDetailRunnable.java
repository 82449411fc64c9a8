package zj.health.nbyy.ui.hospital;

/**
 * Fills the introduction once the hospital is loaded.
 */
class HospitalDetailRunnable implements Runnable {
	private final HospitalDetailActivity activity;

	HospitalDetailRunnable(HospitalDetailActivity activity) {
		this.activity = activity;
	}

	public void run() {
		HospitalDetailActivity.showHospital(activity);
	}
}
