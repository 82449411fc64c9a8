package zj.health.nbyy.ui.symptom;

/**
 * Asks the symptom search for its next page when clicked.
 */
class LoadMoreSearchListener extends LoadMoreSymptomsListener {
	LoadMoreSearchListener(PossibleSymptomSearchActivity activity) {
		super(activity);
	}
}
