package zj.health.nbyy.ui.registered;

/**
 * Opens the doctors, to book by doctor.
 */
class DoctorClickListener extends DepartClickListener {
	DoctorClickListener(RegisteredType activity) {
		super(activity, RegisteredDoctorWeekList.class);
	}
}
