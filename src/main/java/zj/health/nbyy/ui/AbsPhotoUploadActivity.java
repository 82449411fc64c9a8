package zj.health.nbyy.ui;

import android.widget.Button;

/**
 * Base of the personal centre: its back button, and the booking dates that the booking screens share.
 */
public abstract class AbsPhotoUploadActivity extends AbsCommonActivity {
	protected Button backLayoutButton;
	public static String registDate;
	public static String registEndDate;
	public static String registDay;
}
