/*
 * Counts the ticked boxes among five question ids and picks one of three messages by that count.
 * The score and the message are shown on the result page.
 */
package zj.health.nbyy.ui.toolList;

import android.view.View;
import android.widget.CheckBox;

import zj.health.nbyy.R;

/** Counts the questions answered yes: 0-1 light, 2-3 moderate, 4-5 serious harm. */
class SmokingTestListener implements View.OnClickListener {
	/**
	 * With five ids the count runs from 0 to 5. A sixth id would fall in the top band, which
	 * starts at 4.
	 */
	private static final int[] QUESTIONS = { R.id.smoke_q1, R.id.smoke_q2, R.id.smoke_q3, R.id.smoke_q4,
			R.id.smoke_q5 };
	private final SmokingActivity activity;

	SmokingTestListener(SmokingActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		int yes = 0;
		for (int id : QUESTIONS)
			if (((CheckBox) activity.findViewById(id)).isChecked())
				yes++;
		// E.g. 3 yes answers fail yes <= 1 but pass yes <= 3, which gives the moderate message.
		String result = yes <= 1 ? "吸烟对您的危害较轻，趁早戒烟最容易成功。"
				: yes <= 3 ? "吸烟已对您的健康造成中度危害，请尽快戒烟。"
						: "吸烟已严重危害您的健康，请立即戒烟并到医院检查。";
		BmiComputeListener.showResult(activity, "您的得分：" + yes + "分。" + result);
	}
}
