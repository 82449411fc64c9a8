package zj.health.nbyy.ui.article;

/**
 * A tapped news item opens its detail.
 */
class CommonNewsItemClickListener extends ArticleListItemClickListener {
	CommonNewsItemClickListener(CommonNewsListActivity activity) {
		super(activity, activity.articles, activity.getIntent().getStringExtra("name"), 0);
	}
}
