package zj.health.nbyy.ui.symptom;

/**
 * Makes the parsed questions ready to be answered and shows the current one on the UI thread.
 */
class LoadThread extends Thread {
	private final QuestionListActivity activity;

	LoadThread(QuestionListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		synchronized (activity.questions) {
			activity.maxAnsweredIndex = activity.questions.size() - 1;
		}
		activity.runOnUiThread(new Runnable() {
			public void run() {
				QuestionListActivity.showCurrentQuestion(activity);
			}
		});
	}
}
