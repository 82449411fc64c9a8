/*
 * Runnable that redraws the doctor's schedule list and then hides the progress bar.
 */
package zj.health.nbyy.ui.registered;

import android.view.View;

/**
 * Shows the doctor's schedule.
 */
class DoctorDepartmentListLoadedTask implements Runnable {
	private final RegisteredDoctorDepartmentList activity;

	DoctorDepartmentListLoadedTask(RegisteredDoctorDepartmentList activity, boolean lastPage) {
		this.activity = activity;
	}

	public void run() {
		activity.showList();
		activity.progressBar.setVisibility(View.GONE);
	}
}
