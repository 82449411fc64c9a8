/*
 * Starts the department list with a mode extra; the field starts at 1 here, and a subclass changes
 * it in its constructor, before any click.
 */
package zj.health.nbyy.ui.registered;

import android.content.Intent;
import android.view.View;

/**
 * Opens the departments for an expert clinic (mode 1).
 */
class ExpertButtonClickListener implements View.OnClickListener {
	private final RegisteredMain activity;
	int mode = 1;

	ExpertButtonClickListener(RegisteredMain activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.startActivity(new Intent(activity, RegisteredDepartmentListMirror.class).putExtra("mode", mode));
	}
}
