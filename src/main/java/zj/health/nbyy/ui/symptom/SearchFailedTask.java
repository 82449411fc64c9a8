package zj.health.nbyy.ui.symptom;

import zj.health.nbyy.util.MessageUtil;

/**
 * No symptom matched: the (cleared) list is shown and the user is told.
 */
class SearchFailedTask implements Runnable {
	private final PossibleSymptomSearchActivity activity;

	SearchFailedTask(PossibleSymptomSearchActivity activity) {
		this.activity = activity;
	}

	public void run() {
		PossibleSymptomSearchActivity.showSearchResults(activity, false);
		MessageUtil.showMessage(activity, "没有找到相关症状", false);
	}
}
