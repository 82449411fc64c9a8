/*
 * Turns the five marker scores into a +/- pattern and looks it up in a fixed table of readings.
 * The matching text, or a note for an uncommon pattern, is shown on the result page.
 */
package zj.health.nbyy.ui.toolList;

import android.view.View;

/**
 * Reads the five markers (HBsAg, HBsAb, HBeAg, HBeAb, HBcAb; score 2 positive, 1 negative) as a
 * pattern such as "+-+-+" and gives its usual reading.
 */
class YiGanComputeListener implements View.OnClickListener {
	private static final String[][] READINGS = {
			{ "-----", "未感染过乙肝病毒，也没有保护性抗体，建议接种乙肝疫苗。" },
			{ "-+---", "接种过乙肝疫苗或感染后已康复，有免疫力。" },
			{ "+-+-+", "大三阳：急性或慢性乙肝感染，传染性强，请到医院就诊。" },
			{ "+--++", "小三阳：急性感染趋向恢复或慢性携带，传染性较弱，请定期复查。" },
			{ "+---+", "急性感染或慢性乙肝病毒携带，传染性较弱，请到医院复查。" },
			{ "-+-++", "既往感染已恢复，有免疫力。" },
			{ "-+--+", "既往感染已恢复，有免疫力。" },
			{ "----+", "既往感染过乙肝病毒，或处于急性感染窗口期，建议复查。" },
			{ "---++", "既往感染，或急性感染恢复期。" } };
	private final YiGanActivity activity;

	YiGanComputeListener(YiGanActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		String pattern = "";
		for (int score : new int[] { activity.scoreA, activity.scoreB, activity.scoreC, activity.scoreD,
				activity.scoreE })
			pattern += score == 2 ? "+" : "-";
		// Kept when no row of the table matches the pattern.
		String result = "此结果较少见，请咨询医生并复查。";
		// Each pattern appears only once in the table, so at most one row matches. E.g. HBsAg,
		// HBeAg and HBcAb positive give +-+-+.
		for (String[] reading : READINGS)
			if (reading[0].equals(pattern))
				result = reading[1];
		BmiComputeListener.showResult(activity, result);
	}
}
