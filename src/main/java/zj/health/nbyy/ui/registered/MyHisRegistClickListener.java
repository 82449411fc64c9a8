/*
 * Gates the inherited click on the shared login flag: logged in, the parent handler runs with
 * HisRegistListActivity; otherwise the login screen opens.
 */
package zj.health.nbyy.ui.registered;

import android.content.Intent;
import android.view.View;

import zj.health.nbyy.ui.his_regist.HisRegistListActivity;
import zj.health.nbyy.ui.info.InformationActivity;
import zj.health.nbyy.ui.info.UserLoginActivity;

/**
 * Opens the user's bookings; a logged-out user logs in first.
 */
class MyHisRegistClickListener extends DepartClickListener {
	MyHisRegistClickListener(RegisteredType activity) {
		super(activity, HisRegistListActivity.class);
	}

	@Override
	public void onClick(View v) {
		// The flag is read on each click, so logging in later takes effect on the next tap.
		if (InformationActivity.loggedIn)
			super.onClick(v);
		else
			v.getContext().startActivity(new Intent(v.getContext(), UserLoginActivity.class));
	}
}
