/*
 * Reads weight and height, rejects bad input, then rounds and bands the BMI. The text is shown
 * through showResult, which the other tools reuse to open ResultActivity.
 */
package zj.health.nbyy.ui.toolList;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import zj.health.nbyy.R;
import zj.health.nbyy.util.MessageUtil;

/** BMI = weight (kg) / height (m)², banded by the Chinese adult cut-offs 18.5, 24 and 28. */
class BmiComputeListener implements View.OnClickListener {
	private final BmiActivity activity;

	BmiComputeListener(BmiActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		double weight, height;
		try {
			weight = Double.parseDouble(((EditText) activity.findViewById(R.id.bmi_weight)).getText().toString());
			// Height is typed in centimetres, and dividing by 100 gives metres, e.g. 170 becomes
			// 1.7.
			height = Double.parseDouble(((EditText) activity.findViewById(R.id.bmi_height)).getText().toString()) / 100;
		} catch (NumberFormatException e) {
			// Text that cannot be parsed becomes zero, so the check below gives it the same
			// message as a non-positive value.
			weight = height = 0;
		}
		if (weight <= 0 || height <= 0) {
			MessageUtil.showMessage(activity, "请输入正确的体重和身高", false);
			return;
		}
		// Rounds to one decimal, and the bands test this rounded value. E.g. 65 kg at 1.7 m gives
		// 22.49; times 10 that is 224.9, rounded to 225, so the BMI is 22.5 and the band is
		// normal.
		double bmi = Math.round(weight / (height * height) * 10) / 10.0;
		String band = bmi < 18.5 ? "体重过轻" : bmi < 24 ? "体重正常" : bmi < 28 ? "超重" : "肥胖";
		showResult(activity, String.format("您的BMI为%.1f，%s", bmi, band));
	}

	/** Shows a tool's result on the result page. */
	static void showResult(Activity activity, String result) {
		Intent intent = new Intent(activity, ResultActivity.class);
		intent.putExtra("result", result);
		activity.startActivity(intent);
	}
}
