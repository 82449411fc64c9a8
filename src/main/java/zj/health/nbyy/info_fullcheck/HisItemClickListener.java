/*
 * Sends the tapped hospital stay on to the start-date picker, with query type "ZYH" and the stay's
 * admission number as the query value.
 */
package zj.health.nbyy.info_fullcheck;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import zj.health.nbyy.check.DateStartSelectActivity;
import zj.health.nbyy.model.AdmissionInfo;

/**
 * A hospital stay: its lab reports, in a date range picked next.
 */
class HisItemClickListener implements AdapterView.OnItemClickListener {
	private final LivingHisList activity;

	HisItemClickListener(LivingHisList activity) {
		this.activity = activity;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Reads LivingHisList's static hisList by position, so that list must match the adapter's
		// rows one for one.
		AdmissionInfo stay = (AdmissionInfo) LivingHisList.hisList.get(position);
		Intent intent = new Intent(activity, DateStartSelectActivity.class);
		intent.putExtra("queryType", "ZYH");
		intent.putExtra("queryValue", stay.admissionNo);
		activity.startActivity(intent);
	}
}
