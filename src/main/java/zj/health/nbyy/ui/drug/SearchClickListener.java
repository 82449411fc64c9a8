package zj.health.nbyy.ui.drug;

import android.view.View;

/**
 * The search button of the common drugs: an empty box gets the screen's dialog, a keyword is
 * searched for.
 */
class SearchClickListener implements View.OnClickListener {
	private final CommonDrugListActivity activity;

	SearchClickListener(CommonDrugListActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		String keyword = activity.searchInput.getText().toString().trim();
		if (keyword.length() == 0)
			activity.showDialog(0);
		else
			activity.onSearch(keyword);
	}
}
