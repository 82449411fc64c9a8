/*
 * Item-click handler that takes the tapped schedule row. It opens that department's doctor work
 * list for the row's clinic date.
 */
package zj.health.nbyy.ui.registered;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import zj.health.nbyy.model.RegisteredInfo;

/**
 * A date was picked: the department's doctors working that day.
 */
class DepartmentScheduleClickListener implements AdapterView.OnItemClickListener {
	private final DepartmentDetail activity;

	DepartmentScheduleClickListener(DepartmentDetail activity) {
		this.activity = activity;
	}

	public void onItemClick(AdapterView parent, View view, int position, long id) {
		RegisteredInfo row = (RegisteredInfo) activity.items.get(position);
		Intent intent = new Intent(activity, RegisteredDoctorWorkListActivity.class);
		// The department id is a string in the model but is sent as a long. A non-numeric id
		// throws NumberFormatException here.
		intent.putExtra("departmentId", Long.parseLong(row.getDepartmentId()));
		intent.putExtra("schedul", row.getClinicDate());
		activity.startActivity(intent);
	}
}
