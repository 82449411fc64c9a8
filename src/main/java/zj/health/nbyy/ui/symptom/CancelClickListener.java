/*
 * Closes the CheckFalseActivity it was built for when clicked.
 */
package zj.health.nbyy.ui.symptom;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
	private final CheckFalseActivity activity;

	CancelClickListener(CheckFalseActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.finish();
	}
}
