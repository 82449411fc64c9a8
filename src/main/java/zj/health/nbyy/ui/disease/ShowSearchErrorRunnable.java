package zj.health.nbyy.ui.disease;

import zj.health.nbyy.R;
import zj.health.nbyy.util.MessageUtil;

/**
 * Nothing found for the keyword: the emptied results and a message.
 */
class ShowSearchErrorRunnable implements Runnable {
	private final DiseaseSearchActivity activity;

	ShowSearchErrorRunnable(DiseaseSearchActivity activity) {
		this.activity = activity;
	}

	public void run() {
		DiseaseSearchActivity.appendResults(activity, false);
		MessageUtil.showMessage(activity, activity.getString(R.string.search_no_result), false);
	}
}
