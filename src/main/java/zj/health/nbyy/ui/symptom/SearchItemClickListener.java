/*
 * Records the tapped search result and asks for its questions, using the same request as the plain
 * symptom list.
 */
package zj.health.nbyy.ui.symptom;

import android.view.View;
import android.widget.AdapterView;

import zj.health.nbyy.model.IdNameItem;

/** SymptomItemClickListener for the search results. */
class SearchItemClickListener implements AdapterView.OnItemClickListener {
	private final PossibleSymptomSearchActivity activity;

	SearchItemClickListener(PossibleSymptomSearchActivity activity) {
		this.activity = activity;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// It is kept on the activity so that count tasks built later from activity.symptom use
		// this item.
		activity.symptom = (IdNameItem) parent.getItemAtPosition(position);
		SymptomItemClickListener.requestQuestions(activity, activity.symptom);
	}
}
