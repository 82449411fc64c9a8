/*
 * Runnable that hands the activity to the static FirstAidCategoryListActivity.showCategories to
 * show the loaded classes.
 */
package zj.health.nbyy.ui.firstaid;

/**
 * Shows the loaded first aid classes.
 */
class CategoryListUpdateRunnable implements Runnable {
	private final FirstAidCategoryListActivity activity;

	CategoryListUpdateRunnable(FirstAidCategoryListActivity activity) {
		this.activity = activity;
	}

	public void run() {
		FirstAidCategoryListActivity.showCategories(activity);
	}
}
