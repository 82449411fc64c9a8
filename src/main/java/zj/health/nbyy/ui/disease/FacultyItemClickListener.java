/*
 * Opens the tapped disease class's sub-classes, passing its id, name and channel "3".
 */
package zj.health.nbyy.ui.disease;

/**
 * A disease class: its sub-classes.
 */
class FacultyItemClickListener extends CommonListItemClickListener {
	FacultyItemClickListener(DiseaseFacultyQueryActivity activity) {
		super(activity, DiseaseFacultySecondQueryActivity.class, "3");
	}
}
