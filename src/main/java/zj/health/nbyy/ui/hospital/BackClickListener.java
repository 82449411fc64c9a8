/*
 * Back button of AroundHospitalListActivity; finishing is inherited from
 * LocationBackClickListener.
 */
package zj.health.nbyy.ui.hospital;

class BackClickListener extends LocationBackClickListener {
	BackClickListener(AroundHospitalListActivity activity) {
		super(activity);
	}
}
