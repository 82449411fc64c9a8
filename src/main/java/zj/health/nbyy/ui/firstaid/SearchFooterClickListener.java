package zj.health.nbyy.ui.firstaid;

import android.view.View;

/**
 * The search results' "more" footer: loads the next page.
 */
class SearchFooterClickListener implements View.OnClickListener {
	private final FirstAidSearchActivity activity;

	SearchFooterClickListener(FirstAidSearchActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.requestNextPage();
	}
}
