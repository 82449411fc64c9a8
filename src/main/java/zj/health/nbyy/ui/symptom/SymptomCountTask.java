package zj.health.nbyy.ui.symptom;

import android.app.Activity;
import android.content.Intent;

import org.json.JSONObject;

import zj.health.nbyy.model.IdNameItem;

/**
 * The reply to a symptom's questions: they are asked on QuestionListActivity; a symptom without
 * questions (no reply given) is added to the chosen symptoms at once.
 */
class SymptomCountTask implements Runnable {
	private final Activity activity;
	private final IdNameItem symptom;
	private final JSONObject json;

	SymptomCountTask(PossibleSymptomListActivity activity, JSONObject json) {
		this(activity, activity.symptom, json);
	}

	SymptomCountTask(Activity activity, IdNameItem symptom, JSONObject json) {
		this.activity = activity;
		this.symptom = symptom;
		this.json = json;
	}

	public void run() {
		Intent intent;
		if (json == null) {
			SymptomListActivity.addSymptom(symptom.id, symptom.name);
			intent = new Intent(activity, SymptomListActivity.class);
		} else {
			intent = new Intent(activity, QuestionListActivity.class);
			intent.putExtra("symptomQuestionList", json.toString());
			intent.putExtra("id", symptom.id);
			intent.putExtra("name", symptom.name);
		}
		activity.startActivity(intent);
	}
}
