package zj.health.nbyy.ui.symptom;

import android.view.View;
import android.widget.AdapterView;

import zj.health.nbyy.model.IdNameItem;

/**
 * A row of the body-part list: opens that part's symptoms.
 */
class BodyPartItemClickListener implements AdapterView.OnItemClickListener {
	private final SymptomCheckerActivity activity;

	BodyPartItemClickListener(SymptomCheckerActivity activity) {
		this.activity = activity;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The position indexes humanBodyList, so that list must match the rows shown; the part's
		// id and name are passed on unchanged.
		IdNameItem part = (IdNameItem) activity.humanBodyList.get(position);
		activity.openPossibleSymptomList(part.id, part.name);
	}
}
