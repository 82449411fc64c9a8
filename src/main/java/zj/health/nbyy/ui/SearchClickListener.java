package zj.health.nbyy.ui;

import android.view.View;

/**
 * The search bar's button: searches for what was typed.
 */
class SearchClickListener implements View.OnClickListener {
	private final AbsSearchActivity activity;

	SearchClickListener(AbsSearchActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.onSearch(activity.searchInput.getText().toString().trim());
	}
}
