package zj.health.nbyy.ui.yimiao;

/** The vaccines due at the child's present age in months (scope 1). */
class QueryClickListener extends AllClickListener {
	QueryClickListener(YiMiaoSecondActivity activity) {
		super(activity, 1);
	}
}
