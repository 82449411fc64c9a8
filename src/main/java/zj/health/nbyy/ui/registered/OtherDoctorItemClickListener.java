package zj.health.nbyy.ui.registered;

/**
 * Another doctor was picked: the doctor's details for the date.
 */
class OtherDoctorItemClickListener extends SpecialistItemClickListener {
	OtherDoctorItemClickListener(RegisteredDoctorList activity) {
		super(activity, activity.others);
	}
}
