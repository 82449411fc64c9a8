/*
 * Opens ArticleListActivity for a tapped category, passing the id and name stored in the
 * activity's category maps.
 */
package zj.health.nbyy.ui.article;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.util.Map;

/**
 * A tapped category opens its article list.
 */
class CategoryItemClickListener implements AdapterView.OnItemClickListener {
	private final ArticleCategoryListActivity activity;

	CategoryItemClickListener(ArticleCategoryListActivity activity) {
		this.activity = activity;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Map category = (Map) activity.categories.get(position);
		Intent intent = new Intent(activity, ArticleListActivity.class);
		// Each map must hold an Integer under "id", because a missing id throws when it is
		// unboxed.
		intent.putExtra("id", ((Integer) category.get("id")).intValue());
		intent.putExtra("name", (String) category.get("name"));
		activity.startActivity(intent);
	}
}
