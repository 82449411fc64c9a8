/*
 * A Runnable that shows the current page of departments, then hides the activity's progress bar.
 */
package zj.health.nbyy.ui.registered;

import android.view.View;

/**
 * Shows the departments after a page came in.
 */
class TimeDepartmentListLoadedTask implements Runnable {
	private final RegisteredTimeDepartmentList activity;

	TimeDepartmentListLoadedTask(RegisteredTimeDepartmentList activity, boolean lastPage) {
		this.activity = activity;
	}

	public void run() {
		activity.showList(activity.pageNo);
		activity.progressBar.setVisibility(View.GONE);
	}
}
