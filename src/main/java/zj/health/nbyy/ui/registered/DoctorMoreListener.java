package zj.health.nbyy.ui.registered;

/**
 * Shows the doctor's whole introduction, or two lines of it again.
 */
class DoctorMoreListener extends MoreClickListener {
	DoctorMoreListener(DoctorDetail activity) {
		super(activity.moreButton, activity.departNameView);
	}
}
