package zj.health.nbyy.ui.disease;

/**
 * The disease class list's search button (its bar is hidden).
 */
class FacultySearchClickListener extends SearchClickListener2 {
	FacultySearchClickListener(DiseaseFacultyQueryActivity activity) {
		super(activity);
	}
}
