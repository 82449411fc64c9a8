/*
 * Maps the type handed over by the intro page to a tool activity and opens it.
 */
package zj.health.nbyy.ui.toolList;

import android.content.Intent;
import android.view.View;

/** Opens the tool that the intro page describes. */
class PrefBmiComputeListener implements View.OnClickListener {
	private final PrefBmiActivity activity;
	private final String type;

	PrefBmiComputeListener(PrefBmiActivity activity, String type) {
		this.activity = activity;
		this.type = type;
	}

	public void onClick(View v) {
		// Any type other than bmi, smoking or yuchangqi, such as "yigan", opens YiGanActivity.
		Class tool = YiGanActivity.class;
		if (type.equals("bmi"))
			tool = BmiActivity.class;
		else if (type.equals("smoking"))
			tool = SmokingActivity.class;
		else if (type.equals("yuchangqi"))
			tool = YuChanActivity.class;
		activity.startActivity(new Intent(activity, tool));
	}
}
