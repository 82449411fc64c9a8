/*
 * Opens the doctor detail screen for a tapped row, sending the doctor's id and department id as
 * extras.
 */
package zj.health.nbyy.ui.faculty;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import zj.health.nbyy.model.Doctor;
import zj.health.nbyy.ui.registered.DoctorDetail;

/**
 * A doctor of a list: opens the doctor's detail, with the doctor's next bookable time.
 */
class DoctorItemClickListener implements AdapterView.OnItemClickListener {
	private final Activity activity;

	DoctorItemClickListener(Activity activity) {
		this.activity = activity;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Reads the item from the AdapterView itself rather than from a separate list, so any
		// adapter whose items are Doctor objects works.
		Doctor doctor = (Doctor) parent.getItemAtPosition(position);
		// Both ids are turned into strings with String.valueOf, so DoctorDetail receives string
		// extras.
		activity.startActivity(new Intent(activity, DoctorDetail.class).putExtra("id", String.valueOf(doctor.id))
				.putExtra("departmentId", String.valueOf(doctor.departmentId)));
	}
}
