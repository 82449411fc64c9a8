package zj.health.nbyy.ui.symptom;

import android.view.View;

/**
 * The search button: searches the typed keywords; their results replace the list, as the first
 * results did (showSearchResults attaches the adapter only while loadCount is 0).
 */
class SearchClickListener implements View.OnClickListener {
	private final PossibleSymptomSearchActivity activity;

	SearchClickListener(PossibleSymptomSearchActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.keywords = activity.searchInput.getText().toString().trim();
		activity.loadCount = 0;
		activity.searchSymptoms();
	}
}
