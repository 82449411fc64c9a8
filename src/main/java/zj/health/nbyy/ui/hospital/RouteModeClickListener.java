package zj.health.nbyy.ui.hospital;

import android.app.Activity;
import android.view.View;

/**
 * The transit, drive and walk buttons of the two map screens: search that kind of route.
 */
class RouteModeClickListener implements View.OnClickListener {
	private final Activity activity;

	RouteModeClickListener(Activity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		if (activity instanceof HospitalLocationActivity)
			HospitalLocationActivity.searchRoute((HospitalLocationActivity) activity, v);
		else
			DrugStoreLocationActivity.searchRoute((DrugStoreLocationActivity) activity, v);
	}
}
