/*
 * Builds one JSON request from the static symptom list and answer map, plus the age and sex from
 * SymptomCheckerActivity. It passes the request as text in the "symptom" extra to
 * DiseaseListActivity.
 */
package zj.health.nbyy.ui.symptom;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import zj.health.nbyy.model.IdNameItem;

/**
 * Asks for the possible diseases of the chosen symptoms, with the answers given and the age and sex.
 */
class SymptomConfirmClickListener implements View.OnClickListener {
	private final SymptomListActivity activity;

	SymptomConfirmClickListener(SymptomListActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		try {
			JSONArray symptoms = new JSONArray();
			for (int i = 0; i < SymptomListActivity.symptomList.size(); i++) {
				IdNameItem symptom = (IdNameItem) SymptomListActivity.symptomList.get(i);
				// Answers are keyed by symptom id. A symptom with no answers gets an empty
				// selections array rather than null.
				List selections = (List) SymptomListActivity.symptomSelections.get(symptom.id);
				symptoms.put(new JSONObject().put("id", symptom.id)
						.put("selections", new JSONArray(selections == null ? new ArrayList() : selections)));
			}
			JSONObject check = new JSONObject();
			check.put("age", SymptomCheckerActivity.age);
			// Sex goes out as one letter: M when isMale is set, F otherwise.
			check.put("sex", SymptomCheckerActivity.isMale ? "M" : "F");
			check.put("symptomList", symptoms);
			activity.startActivity(new Intent(activity, DiseaseListActivity.class).putExtra("symptom", check.toString()));
		} catch (Exception e) {
			// A JSON failure only prints the trace, and no screen opens.
			e.printStackTrace();
		}
	}
}
