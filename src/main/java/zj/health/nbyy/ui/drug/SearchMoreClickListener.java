package zj.health.nbyy.ui.drug;

import android.view.View;

/** The "more" footer of the search: loads the next page. */
class SearchMoreClickListener implements View.OnClickListener {
	private final DrugSearchActivity activity;

	SearchMoreClickListener(DrugSearchActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.requestNextPage();
	}
}
