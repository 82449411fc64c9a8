package zj.health.nbyy.ui.article;

/**
 * A tapped weekly issue opens its detail with flag 2, which lists the articles.
 */
class WeeklyNewsItemClickListener extends ArticleListItemClickListener {
	WeeklyNewsItemClickListener(WeeklyNewsListActivity activity) {
		super(activity, activity.articles, activity.getIntent().getStringExtra("name"), 2);
	}
}
