package zj.health.nbyy.ui.symptom;

import android.view.View;
import android.widget.AdapterView;

import org.json.JSONObject;

import zj.health.nbyy.model.IdNameItem;
import zj.health.nbyy.ui.AbsRequestActivity;

/**
 * A tapped symptom becomes the screen's symptom, and its questions are asked for; the reply goes
 * to the screen's onDataLoaded.
 */
class SymptomItemClickListener implements AdapterView.OnItemClickListener {
	private final PossibleSymptomListActivity activity;

	SymptomItemClickListener(PossibleSymptomListActivity activity) {
		this.activity = activity;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.symptom = (IdNameItem) parent.getItemAtPosition(position);
		requestQuestions(activity, activity.symptom);
	}

	static void requestQuestions(AbsRequestActivity activity, IdNameItem symptom) {
		try {
			activity.request("api.check.find_symptom_question_list",
					new JSONObject().put("symptomId", symptom.id));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
