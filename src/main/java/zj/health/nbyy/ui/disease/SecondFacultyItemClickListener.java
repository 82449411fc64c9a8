package zj.health.nbyy.ui.disease;

/**
 * A sub-class: its diseases, in the channel the screen was opened with ("3", by class).
 */
class SecondFacultyItemClickListener extends CommonListItemClickListener {
	SecondFacultyItemClickListener(DiseaseFacultySecondQueryActivity activity) {
		super(activity, DiseaseCommonListActivity.class, activity.channel);
	}
}
