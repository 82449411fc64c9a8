/*
 * Opens the doctor list for the department tapped on a floor's detail screen, passing that
 * department's id under the extra "id".
 */
package zj.health.nbyy.floor.manager;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import zj.health.nbyy.model.Department;
import zj.health.nbyy.ui.faculty.DoctorListActivity;

/**
 * A department on the floor: lists its doctors.
 */
class FloorItemClickListener implements AdapterView.OnItemClickListener {
	private final FloorDetailActivity activity;

	FloorItemClickListener(FloorDetailActivity activity) {
		this.activity = activity;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The position indexes the activity's floorList directly, so that list must hold
		// Department objects in the same order the adapter shows them.
		Department department = (Department) activity.floorList.get(position);
		Intent intent = new Intent(activity, DoctorListActivity.class);
		intent.putExtra("id", department.id);
		activity.startActivity(intent);
	}
}
