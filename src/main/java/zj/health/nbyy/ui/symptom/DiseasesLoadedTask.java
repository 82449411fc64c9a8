/*
 * A Runnable that asks DiseaseListActivity to show its loaded diseases.
 */
package zj.health.nbyy.ui.symptom;

class DiseasesLoadedTask implements Runnable {
	private final DiseaseListActivity activity;

	DiseasesLoadedTask(DiseaseListActivity activity) {
		this.activity = activity;
	}

	public void run() {
		DiseaseListActivity.showDiseases(activity);
	}
}
