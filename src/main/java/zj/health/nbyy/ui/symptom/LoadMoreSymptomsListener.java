package zj.health.nbyy.ui.symptom;

import android.view.View;

import zj.health.nbyy.ui.AbsRequestActivity;

/**
 * The "more" row under a paged list: asks for the next page.
 */
class LoadMoreSymptomsListener implements View.OnClickListener {
	private final AbsRequestActivity activity;

	LoadMoreSymptomsListener(AbsRequestActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.requestNextPage();
	}
}
