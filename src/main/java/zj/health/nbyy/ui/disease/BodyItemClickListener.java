package zj.health.nbyy.ui.disease;

/**
 * A body part: its diseases (channel "1").
 */
class BodyItemClickListener extends CommonListItemClickListener {
	BodyItemClickListener(DiseaseBodyQueryActivity activity) {
		super(activity, DiseaseCommonListActivity.class, "1");
	}
}
