/*
 * Asks the hosting AbsRequestActivity for its next page when the footer is tapped; subclasses only
 * narrow the activity type.
 */
package zj.health.nbyy.ui.disease;

import android.view.View;

import zj.health.nbyy.ui.AbsRequestActivity;

/**
 * The "more" footer: loads the next page.
 */
class DiseaseFooterClickListener implements View.OnClickListener {
	private final AbsRequestActivity activity;

	DiseaseFooterClickListener(AbsRequestActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.requestNextPage();
	}
}
