/*
 * Click handler that sets the maximum line count of the department introduction view.
 */
package zj.health.nbyy.ui.registered;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import zj.health.nbyy.R;

/**
 * Shows the whole department introduction.
 */
class DepartmentShowAllListener implements View.OnClickListener {
	private final Activity activity;
	private final int lines;

	DepartmentShowAllListener(DepartmentDetail activity) {
		// Integer.MAX_VALUE removes the line limit in practice; a subclass passes a small count,
		// such as 3, to fold the text back.
		this(activity, Integer.MAX_VALUE);
	}

	DepartmentShowAllListener(Activity activity, int lines) {
		this.activity = activity;
		this.lines = lines;
	}

	public void onClick(View v) {
		((TextView) activity.findViewById(R.id.department_introduction)).setMaxLines(lines);
	}
}
