/*
 * Copies the app's R.id values for the download notification's title, progress bar and percent
 * text, so the update code reads them from one class.
 */
package com.pelvofen.res;

import zj.health.nbyy.R;

/** The update library's view ids. */
public class IdRes {
	public static final int notification_progress_layout_tv_title = R.id.notification_progress_layout_tv_title;
	public static final int notification_progress_layout_number_progress_bar = R.id.notification_progress_layout_number_progress_bar;
	public static final int notification_progress_layout_tv_progress = R.id.notification_progress_layout_tv_progress;
}
