package zj.health.nbyy.ui.symptom;

class AppendSymptomsTask implements Runnable {
	private final PossibleSymptomListActivity activity;

	AppendSymptomsTask(PossibleSymptomListActivity activity) {
		this.activity = activity;
	}

	public void run() {
		// firstPage was set from the page's "more pages" flag, negated.
		PossibleSymptomListActivity.showSymptoms(activity, !activity.firstPage);
	}
}
