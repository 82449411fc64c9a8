package com.pelvofen.ui;

import android.app.Activity;
import android.app.ProgressDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * A progress dialog per owner: shown while its request runs, dismissed when the reply comes.
 */
public class ProgressHelper {
	private static final Map<Object, ProgressDialog> dialogs = new HashMap<Object, ProgressDialog>();

	public static void show(Activity activity, Object owner) {
		dismiss(activity, owner);
		dialogs.put(owner, ProgressDialog.show(activity, null, "请稍候…", true, true));
	}

	public static void dismiss(Activity activity, final Object owner) {
		activity.runOnUiThread(new Runnable() {
			public void run() {
				ProgressDialog dialog = dialogs.remove(owner);
				if (dialog != null && dialog.isShowing())
					dialog.dismiss();
			}
		});
	}
}
