/*
 * Position listener for DrugStoreLocationActivity; the work is in LocationUpdateListener.
 */
package zj.health.nbyy.ui.hospital;

class MapLocationListener extends LocationUpdateListener {
	MapLocationListener(DrugStoreLocationActivity activity) {
		super(activity);
	}
}
