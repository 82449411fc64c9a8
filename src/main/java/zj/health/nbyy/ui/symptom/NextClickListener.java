package zj.health.nbyy.ui.symptom;

import android.content.Intent;
import android.util.SparseBooleanArray;
import android.view.View;

import java.util.List;

import zj.health.nbyy.model.IdNameItem;
import zj.health.nbyy.model.QuestionItem;

/**
 * Keeps the ticked options of the current question for the symptom, in place of an earlier answer,
 * then shows the next question; after the last one the symptom is added to the chosen symptoms,
 * which are shown.
 */
class NextClickListener implements View.OnClickListener {
	private final QuestionListActivity activity;

	NextClickListener(QuestionListActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		int symptomId = activity.getIntent().getIntExtra("id", 0);
		QuestionItem question = (QuestionItem) activity.questions.get(activity.currentIndex);
		SparseBooleanArray checked = activity.optionList.getCheckedItemPositions();
		List kept = (List) SymptomListActivity.symptomSelections.get(symptomId);
		for (int i = 0; i < question.options.size(); i++) {
			Integer option = ((IdNameItem) question.options.get(i)).id;
			if (kept != null)
				kept.remove(option);
			if (checked.get(i))
				SymptomListActivity.addSelection(symptomId, option);
		}
		if (activity.currentIndex < activity.questions.size() - 1) {
			activity.currentIndex++;
			QuestionListActivity.showCurrentQuestion(activity);
		} else {
			SymptomListActivity.addSymptom(symptomId, activity.getIntent().getStringExtra("name"));
			activity.startActivity(new Intent(activity, SymptomListActivity.class));
		}
	}
}
