/*
 * Opens the disease detail for a tapped row.
 */
package zj.health.nbyy.ui.symptom;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import zj.health.nbyy.model.IdNameItem;
import zj.health.nbyy.ui.disease.DiseaseDetailActivity;

/**
 * A disease row: opens the disease's detail with its id and name.
 */
class DiseaseItemClickListener implements AdapterView.OnItemClickListener {
	private final DiseaseListActivity activity;

	DiseaseItemClickListener(DiseaseListActivity activity) {
		this.activity = activity;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The item is read through the parent AdapterView, so it is whatever the shown adapter
		// holds at that position, and it must be an IdNameItem.
		IdNameItem disease = (IdNameItem) parent.getItemAtPosition(position);
		Intent intent = new Intent(activity, DiseaseDetailActivity.class);
		intent.putExtra("id", disease.id);
		intent.putExtra("name", disease.name);
		activity.startActivity(intent);
	}
}
