package zj.health.nbyy.ui.firstaid;

import zj.health.nbyy.R;
import zj.health.nbyy.util.MessageUtil;

/**
 * Nothing found for the keyword: the emptied results and a message.
 */
class SearchResultErrorRunnable implements Runnable {
	private final FirstAidSearchActivity activity;

	SearchResultErrorRunnable(FirstAidSearchActivity activity) {
		this.activity = activity;
	}

	public void run() {
		FirstAidSearchActivity.showResults(activity, false);
		MessageUtil.showMessage(activity, activity.getString(R.string.search_no_result), false);
	}
}
