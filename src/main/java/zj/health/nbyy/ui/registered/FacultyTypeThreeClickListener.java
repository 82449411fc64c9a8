package zj.health.nbyy.ui.registered;

/**
 * Opens the departments of clinic type 3.
 */
class FacultyTypeThreeClickListener extends FacultyTypeOneClickListener {
	FacultyTypeThreeClickListener(RegisteredFacultyType activity, int flag, String date) {
		super(activity, flag, date);
		type = 3;
	}
}
