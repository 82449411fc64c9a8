package zj.health.nbyy.ui.registered;

/**
 * Opens the departments of clinic type 2.
 */
class FacultyTypeTwoClickListener extends FacultyTypeOneClickListener {
	FacultyTypeTwoClickListener(RegisteredFacultyType activity, int flag, String date) {
		super(activity, flag, date);
		type = 2;
	}
}
