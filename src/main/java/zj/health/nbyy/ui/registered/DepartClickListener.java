package zj.health.nbyy.ui.registered;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * Opens a screen: by default the clinic types, to book by department.
 */
class DepartClickListener implements View.OnClickListener {
	private final Activity activity;
	private final Class target;

	DepartClickListener(RegisteredType activity) {
		this(activity, RegisteredFacultyType.class);
	}

	DepartClickListener(Activity activity, Class target) {
		this.activity = activity;
		this.target = target;
	}

	public void onClick(View v) {
		activity.startActivity(new Intent(activity, target));
	}
}
