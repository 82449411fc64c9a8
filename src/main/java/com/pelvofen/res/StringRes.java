package com.pelvofen.res;

import zj.health.nbyy.R;

/** The update library's texts. */
public class StringRes {
	public static final int app_downloading = R.string.app_downloading;
}
