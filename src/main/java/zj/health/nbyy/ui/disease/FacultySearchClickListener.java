package zj.health.nbyy.ui.disease;

/**
 * The disease class list's search button (its bar is hidden).
 */
class FacultySearchClickListener extends DiseaseSearchClickListener {
	FacultySearchClickListener(DiseaseFacultyQueryActivity activity) {
		super(activity);
	}
}
