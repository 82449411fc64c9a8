package com.pelvofen.util;

import android.app.Activity;
import android.content.Context;

import zj.health.nbyy.ui.AbsCommonActivity;

/**
 * Closes the loading dialog that a screen shows while it waits for a reply.
 */
public class DialogUtil {
	public static void close(Activity activity, Context context) {
		if (activity instanceof AbsCommonActivity)
			((AbsCommonActivity) activity).hideProgress();
	}
}
