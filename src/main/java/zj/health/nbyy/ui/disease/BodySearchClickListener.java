package zj.health.nbyy.ui.disease;

/**
 * The body part list's search button (its bar is hidden).
 */
class BodySearchClickListener extends DiseaseSearchClickListener {
	BodySearchClickListener(DiseaseBodyQueryActivity activity) {
		super(activity);
	}
}
