package zj.health.nbyy.ui.symptom;

import android.view.View;

/**
 * Back to the question before, or out of the questions from the first one.
 */
class BackClickListener implements View.OnClickListener {
	private final QuestionListActivity activity;

	BackClickListener(QuestionListActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		if (activity.currentIndex > 0) {
			activity.currentIndex--;
			QuestionListActivity.showCurrentQuestion(activity);
		} else {
			activity.finish();
		}
	}
}
