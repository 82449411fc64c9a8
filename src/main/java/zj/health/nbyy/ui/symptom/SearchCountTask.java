/*
 * Passes the question reply for the search's current symptom to SymptomCountTask.
 */
package zj.health.nbyy.ui.symptom;

import org.json.JSONObject;

class SearchCountTask extends SymptomCountTask {
	SearchCountTask(PossibleSymptomSearchActivity activity, JSONObject json) {
		super(activity, activity.symptom, json);
	}
}
