/*
 * A Runnable that shows the symptoms, with "more" being the negation of the activity's lastPage as
 * read at run time.
 */
package zj.health.nbyy.ui.symptom;

class AppendSymptomsTask implements Runnable {
	private final PossibleSymptomListActivity activity;

	AppendSymptomsTask(PossibleSymptomListActivity activity) {
		this.activity = activity;
	}

	public void run() {
		PossibleSymptomListActivity.showSymptoms(activity, !activity.lastPage);
	}
}
