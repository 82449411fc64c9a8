package zj.health.nbyy.ui.disease;

/**
 * Shows the sub-classes loaded so far, with the "more" footer while pages remain.
 */
class AppendCategoriesRunnable implements Runnable {
	private final DiseaseSecondCategoryListActivity activity;
	private final boolean hasMore;

	AppendCategoriesRunnable(DiseaseSecondCategoryListActivity activity, boolean hasMore) {
		this.activity = activity;
		this.hasMore = hasMore;
	}

	public void run() {
		DiseaseSecondCategoryListActivity.appendCategories(activity, hasMore);
	}
}
