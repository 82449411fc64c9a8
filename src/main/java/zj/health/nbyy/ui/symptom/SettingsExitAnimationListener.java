/*
 * Finishes the settings activity when the exit animation ends. Start and repeat do nothing.
 */
package zj.health.nbyy.ui.symptom;

import android.view.animation.Animation;

/**
 * Closes the settings screen once it has slid out.
 */
class SettingsExitAnimationListener implements Animation.AnimationListener {
	private final SymptomSettingsActivity activity;

	SettingsExitAnimationListener(SymptomSettingsActivity activity) {
		this.activity = activity;
	}

	/**
	 * Finishing only at the end keeps the screen visible while it slides out.
	 */
	public void onAnimationEnd(Animation animation) {
		activity.finish();
	}

	public void onAnimationRepeat(Animation animation) {
	}

	public void onAnimationStart(Animation animation) {
	}
}
