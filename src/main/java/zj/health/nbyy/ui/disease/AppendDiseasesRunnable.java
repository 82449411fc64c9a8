package zj.health.nbyy.ui.disease;

/**
 * Shows the diseases loaded so far, with the "more" footer while pages remain.
 */
class AppendDiseasesRunnable implements Runnable {
	private final DiseaseListActivity activity;
	private final boolean hasMore;

	AppendDiseasesRunnable(DiseaseListActivity activity, boolean hasMore) {
		this.activity = activity;
		this.hasMore = hasMore;
	}

	public void run() {
		DiseaseListActivity.appendDiseases(activity, hasMore);
	}
}
