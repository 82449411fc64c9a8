/*
 * Back button of the nearby-places list; closing comes from LocationBackClickListener.
 */
package zj.health.nbyy.ui.hospital;

class AroundListBackClickListener extends LocationBackClickListener {
	AroundListBackClickListener(HospitalCommonAroundListActivity activity) {
		super(activity);
	}
}
