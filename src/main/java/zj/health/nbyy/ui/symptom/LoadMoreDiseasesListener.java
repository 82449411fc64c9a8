/*
 * Asks the disease list for its next page when the "more" row is clicked.
 */
package zj.health.nbyy.ui.symptom;

class LoadMoreDiseasesListener extends LoadMoreSymptomsListener {
	LoadMoreDiseasesListener(DiseaseListActivity activity) {
		super(activity);
	}
}
