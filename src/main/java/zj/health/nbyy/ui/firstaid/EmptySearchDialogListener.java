package zj.health.nbyy.ui.firstaid;

import android.content.DialogInterface;

/**
 * OK on a dialog: closes it, and the screen too when asked.
 */
class EmptySearchDialogListener implements DialogInterface.OnClickListener {
	private final FirstAidListActivity activity;
	private final boolean close;

	EmptySearchDialogListener(FirstAidListActivity activity) {
		this(activity, false);
	}

	EmptySearchDialogListener(FirstAidListActivity activity, boolean close) {
		this.activity = activity;
		this.close = close;
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		if (close)
			activity.finish();
	}
}
