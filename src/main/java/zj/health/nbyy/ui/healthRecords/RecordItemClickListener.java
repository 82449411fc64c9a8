/*
 * Opens the detail of a tapped outpatient visit.
 */
package zj.health.nbyy.ui.healthRecords;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/** Opens the tapped visit. */
class RecordItemClickListener implements AdapterView.OnItemClickListener {
	private final OutPataentRecordsListActivity activity;

	RecordItemClickListener(OutPataentRecordsListActivity activity) {
		this.activity = activity;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Only the row index is sent as "position", so the detail screen must look the visit up in
		// the same list.
		activity.startActivity(new Intent(activity, OutPataentRecordsDetailActivity.class).putExtra("position", position));
	}
}
