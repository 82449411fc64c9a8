/*
 * A Runnable that shows the paged diseases, passing the hasMore value fixed when the task was
 * built.
 */
package zj.health.nbyy.ui.symptom;

class DiseasesAppendTask implements Runnable {
	private final DiseaseListActivity activity;
	private final boolean hasMore;

	DiseasesAppendTask(DiseaseListActivity activity, boolean hasMore) {
		this.activity = activity;
		this.hasMore = hasMore;
	}

	public void run() {
		DiseaseListActivity.showPagedDiseases(activity, hasMore);
	}
}
