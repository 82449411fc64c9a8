package zj.health.nbyy.ui.registered;

/**
 * A row of the doctor's schedule was picked: the doctor's details for it.
 */
class DoctorDepartmentListItemClickListener extends ShowTimeItemClickListener {
	DoctorDepartmentListItemClickListener(RegisteredDoctorDepartmentList activity) {
		super(activity, activity.doctorId, activity.items);
	}
}
