/*
 * Opens PrefBmiActivity with a tool's type in the "type" extra. Subclasses pass only their own
 * type; the one-argument constructor uses "bmi".
 */
package zj.health.nbyy.ui.toolList;

import android.content.Intent;
import android.view.View;

/** Opens a tool's intro page; this one the BMI test. */
class BmiIntroListener implements View.OnClickListener {
	private final ToolListActivity activity;
	private final String type;

	BmiIntroListener(ToolListActivity activity) {
		this(activity, "bmi");
	}

	BmiIntroListener(ToolListActivity activity, String type) {
		this.activity = activity;
		this.type = type;
	}

	public void onClick(View v) {
		Intent intent = new Intent(activity, PrefBmiActivity.class);
		intent.putExtra("type", type);
		activity.startActivity(intent);
	}
}
