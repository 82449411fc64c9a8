/*
 * Opens DoctorDetail for a tapped doctor: the doctor supplies id and time, and the activity
 * supplies department and date, the date sent as begDate.
 */
package zj.health.nbyy.ui.registered;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.util.List;

import zj.health.nbyy.model.Doctor;

/**
 * A specialist was picked: the doctor's details for the date.
 */
class SpecialistItemClickListener implements AdapterView.OnItemClickListener {
	private final RegisteredDoctorList activity;
	private final List doctors;

	SpecialistItemClickListener(RegisteredDoctorList activity) {
		// The specialists list is the default; subclasses pass another list, such as others.
		this(activity, activity.specialists);
	}

	SpecialistItemClickListener(RegisteredDoctorList activity, List doctors) {
		this.activity = activity;
		this.doctors = doctors;
	}

	public void onItemClick(AdapterView parent, View view, int position, long id) {
		// The position indexes the list given when the listener was built, but the department and
		// date are read from the activity on each click.
		Doctor doctor = (Doctor) doctors.get(position);
		Intent intent = new Intent(activity, DoctorDetail.class);
		intent.putExtra("id", String.valueOf(doctor.id));
		intent.putExtra("departmentId", activity.departmentId);
		intent.putExtra("outTime", doctor.outTime);
		intent.putExtra("begDate", activity.intentId);
		activity.startActivity(intent);
	}
}
