/*
 * Runnable that redraws the department list and then hides the progress bar.
 */
package zj.health.nbyy.ui.registered;

import android.view.View;

/**
 * Shows the departments after a page came in.
 */
class DepartmentPageLoadedTask implements Runnable {
	private final RegisteredDepartmentList activity;

	DepartmentPageLoadedTask(RegisteredDepartmentList activity, boolean lastPage) {
		this.activity = activity;
	}

	public void run() {
		// The argument is 1 when page is 1 and 0 for any later page.
		activity.showDepartments(activity.page == 1 ? 1 : 0);
		activity.progressBar.setVisibility(View.GONE);
	}
}
