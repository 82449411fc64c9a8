/*
 * Opens the doctor list for the tapped department on the date the activity holds.
 */
package zj.health.nbyy.ui.registered;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import zj.health.nbyy.model.DepartmentItem;

/**
 * A department was picked: its doctors on the chosen date.
 */
class TimeDepartmentListItemClickListener implements AdapterView.OnItemClickListener {
	private final RegisteredTimeDepartmentList activity;

	TimeDepartmentListItemClickListener(RegisteredTimeDepartmentList activity) {
		this.activity = activity;
	}

	public void onItemClick(AdapterView parent, View view, int position, long id) {
		Intent intent = new Intent(activity, RegisteredDoctorList.class);
		// The date goes under "id" and the department's numeric id, as a String, under
		// "departmentId", the same keys TimeItemClickListener sends.
		intent.putExtra("id", activity.begDate);
		intent.putExtra("departmentId", String.valueOf(((DepartmentItem) activity.departments.get(position)).id));
		activity.startActivity(intent);
	}
}
