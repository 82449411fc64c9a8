package zj.health.nbyy.ui.registered;

import zj.health.nbyy.ui.his_regist.HisRegistListActivity;

/**
 * Opens the user's bookings.
 */
class MyHisRegistClickListener extends DepartClickListener {
	MyHisRegistClickListener(RegisteredType activity) {
		super(activity, HisRegistListActivity.class);
	}
}
