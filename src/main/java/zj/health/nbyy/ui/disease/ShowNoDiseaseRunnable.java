package zj.health.nbyy.ui.disease;

/**
 * No possible disease: the dialog that says so.
 */
class ShowNoDiseaseRunnable implements Runnable {
	private final DiseaseListActivity activity;

	ShowNoDiseaseRunnable(DiseaseListActivity activity) {
		this.activity = activity;
	}

	public void run() {
		activity.showDialog(1000);
	}
}
