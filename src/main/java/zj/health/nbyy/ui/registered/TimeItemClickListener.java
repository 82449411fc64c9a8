/*
 * Opens the doctor list for the tapped date in a department's schedule.
 */
package zj.health.nbyy.ui.registered;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import zj.health.nbyy.model.RegisteredInfo;

/**
 * A date was picked: the department's doctors that day.
 */
class TimeItemClickListener implements AdapterView.OnItemClickListener {
	private final ShowTimeList activity;

	TimeItemClickListener(ShowTimeList activity) {
		this.activity = activity;
	}

	public void onItemClick(AdapterView parent, View view, int position, long id) {
		Intent intent = new Intent(activity, RegisteredDoctorList.class);
		// The row's clinic date goes under "id" and the activity's department id under
		// "departmentId", the same keys a department pick sends to RegisteredDoctorList.
		intent.putExtra("id", ((RegisteredInfo) activity.timeList.get(position)).getClinicDate());
		intent.putExtra("departmentId", activity.departmentId);
		activity.startActivity(intent);
	}
}
