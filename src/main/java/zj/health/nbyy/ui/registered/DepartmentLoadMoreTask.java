package zj.health.nbyy.ui.registered;

import android.app.Activity;
import android.view.View;

import zj.health.nbyy.R;

/**
 * Shows the progress bar while the next page loads.
 */
class DepartmentLoadMoreTask implements Runnable {
	private final Activity activity;

	DepartmentLoadMoreTask(Activity activity) {
		this.activity = activity;
	}

	public void run() {
		activity.findViewById(R.id.progressBar).setVisibility(View.VISIBLE);
	}
}
