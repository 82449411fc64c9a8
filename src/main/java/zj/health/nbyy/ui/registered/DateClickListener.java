package zj.health.nbyy.ui.registered;

/**
 * Opens the bookable days, to book by date.
 */
class DateClickListener extends DepartClickListener {
	DateClickListener(RegisteredType activity) {
		super(activity, WeekTimeList.class);
	}
}
