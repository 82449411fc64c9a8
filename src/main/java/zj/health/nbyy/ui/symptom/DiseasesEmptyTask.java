package zj.health.nbyy.ui.symptom;

/**
 * No possible disease: the dialog that says so (onCreateDialog's id other than 1001).
 */
class DiseasesEmptyTask implements Runnable {
	private final DiseaseListActivity activity;

	DiseasesEmptyTask(DiseaseListActivity activity) {
		this.activity = activity;
	}

	public void run() {
		activity.showDialog(1002);
	}
}
