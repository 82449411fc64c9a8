package zj.health.nbyy.ui.firstaid;

/**
 * The class list's search button (its bar is hidden): searches all classes.
 */
class CategorySearchClickListener extends FirstAidSearchClickListener {
	CategorySearchClickListener(FirstAidCategoryListActivity activity) {
		super(activity);
	}
}
