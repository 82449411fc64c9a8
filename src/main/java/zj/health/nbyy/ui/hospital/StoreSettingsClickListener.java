/*
 * Click handler that opens DrugStoreLocationActivity for the place on the detail screen.
 */
package zj.health.nbyy.ui.hospital;

import android.content.Intent;
import android.view.View;

/**
 * "Go there": shows the place on the map, with the routes to it.
 */
class StoreSettingsClickListener implements View.OnClickListener {
	private final DrugStoreDetailActivity activity;

	StoreSettingsClickListener(DrugStoreDetailActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		Intent intent = new Intent(activity, DrugStoreLocationActivity.class);
		// The place's name goes under the hospitalName key, the same key the hospital's own map
		// screen receives.
		intent.putExtra("hospitalName", activity.storeName);
		intent.putExtra("city", activity.city);
		intent.putExtra("latitude", activity.latitude);
		intent.putExtra("longitude", activity.longitude);
		activity.startActivity(intent);
	}
}
