package zj.health.nbyy.ui.drug;

/** Shows the found drugs, with the "more" footer while more pages remain. */
class SearchLoadedRunnable implements Runnable {
	private final DrugSearchActivity activity;
	private final boolean hasMore;

	SearchLoadedRunnable(DrugSearchActivity activity, boolean hasMore) {
		this.activity = activity;
		this.hasMore = hasMore;
	}

	public void run() {
		activity.hideProgress();
		activity.showResults(hasMore);
	}
}
