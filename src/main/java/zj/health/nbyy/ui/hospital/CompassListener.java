/*
 * Compass handler for DrugStoreLocationActivity; all the work is in CompassSensorListener.
 */
package zj.health.nbyy.ui.hospital;

class CompassListener extends CompassSensorListener {
	CompassListener(DrugStoreLocationActivity activity) {
		super(activity);
	}
}
