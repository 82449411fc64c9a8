package zj.health.nbyy.ui;

import android.app.Activity;

/**
 * Start-up chores of the front page: the push client and the silent update check.
 */
public class StartupHelper {
	public static void init(Activity activity, boolean manual) {
		// The push client and the update check join with the "more" issue.
	}
}
