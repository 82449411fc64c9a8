/*
 * Runnable for a drug search that found nothing.
 */
package zj.health.nbyy.ui.drug;

import zj.health.nbyy.util.MessageUtil;

/** Nothing found: empties the list and says so. */
class SearchEmptyRunnable implements Runnable {
	private final DrugSearchActivity activity;

	SearchEmptyRunnable(DrugSearchActivity activity) {
		this.activity = activity;
	}

	public void run() {
		// Hides the progress, then shows the results with false, so no "more" footer appears,
		// before the message.
		activity.hideProgress();
		activity.showResults(false);
		MessageUtil.showMessage(activity, "抱歉，未找到相关药物", false);
	}
}
