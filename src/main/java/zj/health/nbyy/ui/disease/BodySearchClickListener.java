package zj.health.nbyy.ui.disease;

/**
 * The body part list's search button (its bar is hidden).
 */
class BodySearchClickListener extends SearchClickListener2 {
	BodySearchClickListener(DiseaseBodyQueryActivity activity) {
		super(activity);
	}
}
