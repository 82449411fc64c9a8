package zj.health.nbyy.ui.firstaid;

/**
 * Shows the guides loaded so far. After the first page the base list takes the list over, with
 * its "more" footer while pages remain.
 */
class FirstAidListUpdateRunnable implements Runnable {
	private final FirstAidListActivity activity;

	FirstAidListUpdateRunnable(FirstAidListActivity activity, boolean lastPage) {
		this.activity = activity;
	}

	public void run() {
		boolean first = activity.adapterState == 0;
		FirstAidListActivity.showItems(activity);
		if (first) {
			activity.initList(activity, activity.items, activity.listView);
			activity.bindList();
		} else
			activity.refreshList(activity.items);
	}
}
