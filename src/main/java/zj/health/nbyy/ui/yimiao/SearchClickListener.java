package zj.health.nbyy.ui.yimiao;

import android.view.View;

/** Searches again for the keyword in the search box. */
class SearchClickListener implements View.OnClickListener {
	private final YiMiaoSearchActivity activity;

	SearchClickListener(YiMiaoSearchActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.keyword = activity.searchEdit.getText().toString().trim();
		activity.searchBacterins();
	}
}
