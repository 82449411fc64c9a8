package zj.health.nbyy.ui.firstaid;

/**
 * Shows the results loaded so far, with the "more" footer while pages remain.
 */
class SearchResultUpdateRunnable implements Runnable {
	private final FirstAidSearchActivity activity;
	private final boolean more;

	SearchResultUpdateRunnable(FirstAidSearchActivity activity, boolean more) {
		this.activity = activity;
		this.more = more;
	}

	public void run() {
		FirstAidSearchActivity.showResults(activity, more);
	}
}
