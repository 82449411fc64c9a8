/*
 * Opens the doctor list for a tapped department.
 */
package zj.health.nbyy.ui.faculty;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import zj.health.nbyy.model.IdNameItem;

/**
 * A department: lists its doctors.
 */
class FacultyItemClickListener implements AdapterView.OnItemClickListener {
	private final FacultyListActivity activity;

	FacultyItemClickListener(FacultyListActivity activity) {
		this.activity = activity;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(activity, DoctorListActivity.class);
		// The position indexes activity.faculties, whose entries are cast to IdNameItem. Only the
		// id is sent as "id"; the name is not passed.
		intent.putExtra("id", ((IdNameItem) activity.faculties.get(position)).id);
		activity.startActivity(intent);
	}
}
