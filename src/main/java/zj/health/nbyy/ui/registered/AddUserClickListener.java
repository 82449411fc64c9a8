/*
 * Opens UserAddActivity for a result, with request code 0, so the new person's details come back
 * to Registeredcommit.
 */
package zj.health.nbyy.ui.registered;

import android.content.Intent;
import android.view.View;

/**
 * Asks for another person to book for.
 */
class AddUserClickListener implements View.OnClickListener {
	private final Registeredcommit activity;

	AddUserClickListener(Registeredcommit activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.startActivityForResult(new Intent(activity, UserAddActivity.class), 0);
	}
}
