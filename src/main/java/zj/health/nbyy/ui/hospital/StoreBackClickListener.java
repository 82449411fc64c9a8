/*
 * Back button of DrugStoreDetailActivity; closing is inherited from LocationBackClickListener.
 */
package zj.health.nbyy.ui.hospital;

class StoreBackClickListener extends LocationBackClickListener {
	StoreBackClickListener(DrugStoreDetailActivity activity) {
		super(activity);
	}
}
