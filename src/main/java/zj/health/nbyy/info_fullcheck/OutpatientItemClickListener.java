/*
 * Sends the tapped outpatient visit on to the start-date picker, with query type "MZH" and the
 * visit's clinic id as the query value.
 */
package zj.health.nbyy.info_fullcheck;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import zj.health.nbyy.check.DateStartSelectActivity;
import zj.health.nbyy.model.OutpatientRecord;

/**
 * An outpatient visit: its lab reports, in a date range picked next.
 */
class OutpatientItemClickListener implements AdapterView.OnItemClickListener {
	private final OutPataentListActivity activity;

	OutpatientItemClickListener(OutPataentListActivity activity) {
		this.activity = activity;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Indexes OutPataentListActivity's static records list, so it must hold OutpatientRecord
		// objects in the adapter's order.
		OutpatientRecord visit = (OutpatientRecord) OutPataentListActivity.records.get(position);
		Intent intent = new Intent(activity, DateStartSelectActivity.class);
		// The type sent alongside queryValue; a hospital stay sends "ZYH" here instead.
		intent.putExtra("queryType", "MZH");
		intent.putExtra("queryValue", visit.getClinicId());
		activity.startActivity(intent);
	}
}
