package zj.health.nbyy.ui.firstaid;

/**
 * The class has no first aid: the dialog that says so.
 */
class FirstAidListErrorRunnable implements Runnable {
	private final FirstAidListActivity activity;

	FirstAidListErrorRunnable(FirstAidListActivity activity) {
		this.activity = activity;
	}

	public void run() {
		activity.showDialog(1000);
	}
}
