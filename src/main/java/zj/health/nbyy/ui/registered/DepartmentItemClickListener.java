/*
 * Item-click handler that looks up the tapped department by list position. It opens ShowTimeList
 * with that department's id and name.
 */
package zj.health.nbyy.ui.registered;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import zj.health.nbyy.model.DepartmentItem;

/**
 * A department was picked: its bookable dates.
 */
class DepartmentItemClickListener implements AdapterView.OnItemClickListener {
	private final RegisteredDepartmentList activity;

	DepartmentItemClickListener(RegisteredDepartmentList activity) {
		this.activity = activity;
	}

	public void onItemClick(AdapterView parent, View view, int position, long id) {
		DepartmentItem department = (DepartmentItem) activity.departments.get(position);
		Intent intent = new Intent(activity, ShowTimeList.class);
		// The id goes as a String extra, so the receiving screen must read it with getStringExtra.
		intent.putExtra("id", String.valueOf(department.id));
		intent.putExtra("departmentName", department.name);
		activity.startActivity(intent);
	}
}
