/*
 * Runnable that redraws the mirror department list and then hides its progress bar.
 */
package zj.health.nbyy.ui.registered;

import android.view.View;

/**
 * Shows the departments.
 */
class DepartmentListMirrorLoadedTask implements Runnable {
	private final RegisteredDepartmentListMirror activity;

	DepartmentListMirrorLoadedTask(RegisteredDepartmentListMirror activity, boolean lastPage) {
		this.activity = activity;
	}

	public void run() {
		activity.showList();
		activity.progressBar.setVisibility(View.GONE);
	}
}
