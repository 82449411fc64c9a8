package zj.health.nbyy.ui.registered;

/**
 * A doctor found was picked: their bookable times.
 */
class DoctorWeekSearchItemClickListener extends DoctorWeekListItemClickListener {
	DoctorWeekSearchItemClickListener(RegisteredDoctorWeekList activity) {
		super(activity, DoctorShowTimeList.class);
	}
}
