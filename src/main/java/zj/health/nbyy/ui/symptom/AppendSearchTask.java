/*
 * A Runnable that shows the search results, passing the hasMore value fixed when the task was
 * built.
 */
package zj.health.nbyy.ui.symptom;

class AppendSearchTask implements Runnable {
	private final PossibleSymptomSearchActivity activity;
	private final boolean hasMore;

	AppendSearchTask(PossibleSymptomSearchActivity activity, boolean hasMore) {
		this.activity = activity;
		this.hasMore = hasMore;
	}

	public void run() {
		PossibleSymptomSearchActivity.showSearchResults(activity, hasMore);
	}
}
