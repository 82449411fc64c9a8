package com.pelvofen.res;

import zj.health.nbyy.R;

/** The update library's layouts. */
public class LayoutRes {
	public static final int layout_notification_item = R.layout.notification_item;
}
