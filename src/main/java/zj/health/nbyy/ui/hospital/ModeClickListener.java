/*
 * Route mode buttons of DrugStoreLocationActivity; RouteModeClickListener does the work.
 */
package zj.health.nbyy.ui.hospital;

class ModeClickListener extends RouteModeClickListener {
	ModeClickListener(DrugStoreLocationActivity activity) {
		super(activity);
	}
}
