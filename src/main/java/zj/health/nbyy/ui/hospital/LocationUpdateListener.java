/*
 * Receives position fixes for either map screen. It stores the latitude and longitude both as the
 * user's own coordinates and in locationData, with the fix radius as the accuracy, then redraws
 * the location layer.
 */
package zj.health.nbyy.ui.hospital;

import android.app.Activity;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

/**
 * Position fixes on the two map screens: my position, where routes start and the location layer
 * shows.
 */
class LocationUpdateListener implements BDLocationListener {
	private final Activity activity;

	LocationUpdateListener(Activity activity) {
		this.activity = activity;
	}

	public void onReceiveLocation(BDLocation location) {
		// A null fix is dropped, so the last known position stays in place.
		if (location == null)
			return;
		if (activity instanceof HospitalLocationActivity) {
			HospitalLocationActivity a = (HospitalLocationActivity) activity;
			a.userLatitude = location.getLatitude();
			a.userLongitude = location.getLongitude();
			a.locationData.latitude = location.getLatitude();
			a.locationData.longitude = location.getLongitude();
			a.locationData.accuracy = location.getRadius();
			a.updateLocationOverlay();
		} else {
			DrugStoreLocationActivity a = (DrugStoreLocationActivity) activity;
			a.myLatitude = location.getLatitude();
			a.myLongitude = location.getLongitude();
			a.locationData.latitude = location.getLatitude();
			a.locationData.longitude = location.getLongitude();
			a.locationData.accuracy = location.getRadius();
			a.updateLocationOverlay();
		}
	}
}
