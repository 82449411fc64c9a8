package zj.health.nbyy.ui.symptom;

/**
 * Before a question is shown: no option stays ticked from the one before.
 */
class RefreshTask implements Runnable {
	private final QuestionListActivity activity;

	RefreshTask(QuestionListActivity activity) {
		this.activity = activity;
	}

	public void run() {
		activity.optionList.clearChoices();
	}
}
