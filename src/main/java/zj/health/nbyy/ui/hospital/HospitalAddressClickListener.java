/*
 * Click handler on the introduction's address: opens HospitalLocationActivity with the hospital's
 * name, city, latitude and longitude. activity.hospital must be loaded before a click, since each
 * extra is read from it.
 */
package zj.health.nbyy.ui.hospital;

import android.content.Intent;
import android.view.View;

/**
 * The hospital's address: shows the hospital on the map.
 */
class HospitalAddressClickListener implements View.OnClickListener {
	private final HospitalDetailActivity activity;

	HospitalAddressClickListener(HospitalDetailActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		Intent intent = new Intent(activity, HospitalLocationActivity.class);
		intent.putExtra("hospitalName", activity.hospital.name);
		intent.putExtra("city", activity.hospital.city);
		intent.putExtra("latitude", activity.hospital.latitude);
		intent.putExtra("longitude", activity.hospital.longitude);
		activity.startActivity(intent);
	}
}
