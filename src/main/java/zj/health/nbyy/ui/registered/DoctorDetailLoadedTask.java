package zj.health.nbyy.ui.registered;

/**
 * Shows the doctor's schedule once there is one.
 */
class DoctorDetailLoadedTask implements Runnable {
	private final DoctorDetail activity;

	DoctorDetailLoadedTask(DoctorDetail activity) {
		this.activity = activity;
	}

	public void run() {
		if (activity.doctor != null)
			activity.showDoctor();
	}
}
