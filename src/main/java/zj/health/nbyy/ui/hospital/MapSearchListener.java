/*
 * Route search listener for DrugStoreLocationActivity, behaving exactly like RouteSearchListener.
 */
package zj.health.nbyy.ui.hospital;

class MapSearchListener extends RouteSearchListener {
	MapSearchListener(DrugStoreLocationActivity activity) {
		super(activity);
	}
}
