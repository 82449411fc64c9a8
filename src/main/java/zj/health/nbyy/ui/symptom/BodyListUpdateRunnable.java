/*
 * A Runnable that asks the symptom checker to show its body-part list.
 */
package zj.health.nbyy.ui.symptom;

class BodyListUpdateRunnable implements Runnable {
	private final SymptomCheckerActivity activity;

	BodyListUpdateRunnable(SymptomCheckerActivity activity) {
		this.activity = activity;
	}

	public void run() {
		activity.showHumanBodyList();
	}
}
