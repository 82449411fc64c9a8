package zj.health.nbyy.ui.disease;

/**
 * Shows the results loaded so far, with the "more" footer while pages remain.
 */
class AppendResultsRunnable implements Runnable {
	private final DiseaseSearchActivity activity;
	private final boolean hasMore;

	AppendResultsRunnable(DiseaseSearchActivity activity, boolean hasMore) {
		this.activity = activity;
		this.hasMore = hasMore;
	}

	public void run() {
		DiseaseSearchActivity.appendResults(activity, hasMore);
	}
}
