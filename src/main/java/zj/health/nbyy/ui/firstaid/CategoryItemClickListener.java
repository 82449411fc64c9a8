package zj.health.nbyy.ui.firstaid;

/**
 * A first aid class: its guides.
 */
class CategoryItemClickListener extends FirstAidItemClickListener {
	CategoryItemClickListener(FirstAidCategoryListActivity activity) {
		super(activity, FirstAidListActivity.class);
	}
}
