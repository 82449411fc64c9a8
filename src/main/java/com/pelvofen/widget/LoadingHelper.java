package com.pelvofen.widget;

import android.app.Activity;
import android.content.Context;

import zj.health.nbyy.ui.AbsCommonActivity;

/**
 * The loading indicator of a screen.
 */
public class LoadingHelper {
	/** Hides the screen's loading indicator, if it shows one. */
	public static void hide(Activity activity, Context context) {
		if (activity instanceof AbsCommonActivity)
			((AbsCommonActivity) activity).hideProgress();
	}
}
