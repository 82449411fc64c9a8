/*
 * A null reply makes SymptomCountTask add the search's symptom at once.
 */
package zj.health.nbyy.ui.symptom;

class SearchCountEmptyTask extends SymptomCountTask {
	SearchCountEmptyTask(PossibleSymptomSearchActivity activity) {
		super(activity, activity.symptom, null);
	}
}
