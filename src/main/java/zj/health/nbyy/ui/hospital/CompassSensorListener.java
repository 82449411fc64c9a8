/*
 * Sensor listener that copies the first sensor value into the activity's locationData.direction
 * and then redraws the location layer.
 */
package zj.health.nbyy.ui.hospital;

import android.app.Activity;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

/**
 * The orientation sensor on the two map screens: turns my position's marker to my heading.
 */
class CompassSensorListener implements SensorEventListener {
	private final Activity activity;

	CompassSensorListener(Activity activity) {
		this.activity = activity;
	}

	public void onSensorChanged(SensorEvent event) {
		// Only the two map screens may be passed in: any activity that is not a
		// HospitalLocationActivity is cast to DrugStoreLocationActivity.
		if (activity instanceof HospitalLocationActivity) {
			((HospitalLocationActivity) activity).locationData.direction = event.values[0];
			((HospitalLocationActivity) activity).updateLocationOverlay();
		} else {
			((DrugStoreLocationActivity) activity).locationData.direction = event.values[0];
			((DrugStoreLocationActivity) activity).updateLocationOverlay();
		}
	}

	/**
	 * Accuracy changes are ignored.
	 */
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}
}
