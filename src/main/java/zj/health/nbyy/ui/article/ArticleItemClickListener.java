package zj.health.nbyy.ui.article;

/**
 * A tapped article of the detail's related list opens that article.
 */
class ArticleItemClickListener extends ArticleListItemClickListener {
	ArticleItemClickListener(ArticleDetailActivity activity) {
		super(activity, activity.articles, activity.getIntent().getStringExtra("type"), 0);
	}
}
