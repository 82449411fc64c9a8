package zj.health.nbyy.floor.manager;

/**
 * Shows the building's floors once they are loaded.
 */
class FloorHeaderTask implements Runnable {
	private final FloorListActivity activity;

	FloorHeaderTask(FloorListActivity activity) {
		this.activity = activity;
	}

	public void run() {
		FloorListActivity.showBuildingList(activity);
	}
}
