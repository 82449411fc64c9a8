package zj.health.nbyy.ui.firstaid;

import zj.health.nbyy.ui.disease.EmptyInputOkListener;

/**
 * OK on a dialog: closes it, and the screen too when asked.
 */
class EmptySearchDialogListener extends EmptyInputOkListener {
	EmptySearchDialogListener(FirstAidListActivity activity) {
		this(activity, false);
	}

	EmptySearchDialogListener(FirstAidListActivity activity, boolean close) {
		super(activity, close);
	}
}
