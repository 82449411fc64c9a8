package zj.health.nbyy.check;

/**
 * Leaves the date picking.
 */
class EndDateCancelListener extends StartDateCancelListener {
	EndDateCancelListener(DateEndSelectActivity activity) {
		super(activity);
	}
}
