package zj.health.nbyy.ui.disease;

/**
 * OK on "没有可能的疾病": closes the screen.
 */
class NoDiseaseOkListener extends EmptyInputOkListener {
	NoDiseaseOkListener(DiseaseListActivity activity) {
		super(activity, true);
	}
}
