package zj.health.nbyy.ui.firstaid;

/**
 * OK on "this class has no first aid": closes the screen.
 */
class EmptyListDialogListener extends EmptySearchDialogListener {
	EmptyListDialogListener(FirstAidListActivity activity) {
		super(activity, true);
	}
}
