package zj.health.nbyy.ui.registered;

/**
 * Opens the departments for a normal clinic (mode 0).
 */
class NormalButtonClickListener extends ExpertButtonClickListener {
	NormalButtonClickListener(RegisteredMain activity) {
		super(activity);
		mode = 0;
	}
}
