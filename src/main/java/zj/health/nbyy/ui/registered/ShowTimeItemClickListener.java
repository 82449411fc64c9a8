/*
 * Opens DoctorDetail for one tapped slot of a doctor's schedule and sends the doctor id with the
 * slot's department, time period and clinic date.
 */
package zj.health.nbyy.ui.registered;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.util.List;

import zj.health.nbyy.model.RegisteredInfo;

/**
 * A time of the doctor's schedule was picked: the doctor's details for it.
 */
class ShowTimeItemClickListener implements AdapterView.OnItemClickListener {
	private final Activity activity;
	private final String doctorId;
	private final List rows;

	/**
	 * The doctor id and the slots list are captured here, when the listener is built, so both must
	 * already be set; later changes to the activity's fields are not seen.
	 */
	ShowTimeItemClickListener(DoctorShowTimeList activity) {
		this(activity, activity.doctorId, activity.slots);
	}

	ShowTimeItemClickListener(Activity activity, String doctorId, List rows) {
		this.activity = activity;
		this.doctorId = doctorId;
		this.rows = rows;
	}

	public void onItemClick(AdapterView parent, View view, int position, long id) {
		RegisteredInfo row = (RegisteredInfo) rows.get(position);
		Intent intent = new Intent(activity, DoctorDetail.class);
		intent.putExtra("id", doctorId);
		intent.putExtra("departmentId", row.getDepartmentId());
		intent.putExtra("outTime", row.getTimePeriod());
		intent.putExtra("begDate", row.getClinicDate());
		activity.startActivity(intent);
	}
}
