/*
 * A null reply makes SymptomCountTask add the list's chosen symptom at once.
 */
package zj.health.nbyy.ui.symptom;

class SymptomCountEmptyTask extends SymptomCountTask {
	SymptomCountEmptyTask(PossibleSymptomListActivity activity) {
		super(activity, activity.symptom, null);
	}
}
