package zj.health.nbyy.ui.disease;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * OK on a dialog: closes it, and the screen too when asked.
 */
public class EmptyInputOkListener implements DialogInterface.OnClickListener {
	private final Activity activity;
	private final boolean close;

	EmptyInputOkListener(DiseaseListActivity activity) {
		this(activity, false);
	}

	public EmptyInputOkListener(Activity activity, boolean close) {
		this.activity = activity;
		this.close = close;
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		if (close)
			activity.finish();
	}
}
