/*
 * Item-click handler that looks up the tapped department by position. It opens one of two screens,
 * chosen by the "mode" extra this screen was started with.
 */
package zj.health.nbyy.ui.registered;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import zj.health.nbyy.model.RegisteredDepartment;

/**
 * A department was picked: for an expert clinic its schedule by date, else its dates to book on.
 */
class DepartmentListMirrorItemClickListener implements AdapterView.OnItemClickListener {
	private final RegisteredDepartmentListMirror activity;

	DepartmentListMirrorItemClickListener(RegisteredDepartmentListMirror activity) {
		this.activity = activity;
	}

	public void onItemClick(AdapterView parent, View view, int position, long id) {
		RegisteredDepartment department = (RegisteredDepartment) activity.departments.get(position);
		Intent intent;
		// A missing extra counts as 0. Mode 1 sends the id in its own type to DepartmentDetail;
		// any other mode sends it as a String to DepartmentSelectDateActivity.
		if (activity.getIntent().getIntExtra("mode", 0) == 1)
			intent = new Intent(activity, DepartmentDetail.class).putExtra("id", department.id);
		else
			intent = new Intent(activity, DepartmentSelectDateActivity.class).putExtra("id", String.valueOf(department.id));
		activity.startActivity(intent);
	}
}
