/*
 * Item-click handler that takes the tapped doctor by position and opens the target screen with the
 * doctor's id as a String extra.
 */
package zj.health.nbyy.ui.registered;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import zj.health.nbyy.model.Doctor;

/**
 * A doctor was picked: the doctor's schedule, or with a search their bookable times.
 */
class DoctorWeekListItemClickListener implements AdapterView.OnItemClickListener {
	private final RegisteredDoctorWeekList activity;
	private final Class target;

	DoctorWeekListItemClickListener(RegisteredDoctorWeekList activity) {
		// The default target is RegisteredDoctorDepartmentList; the second constructor lets a
		// caller choose another screen that reads the same "id" extra.
		this(activity, RegisteredDoctorDepartmentList.class);
	}

	DoctorWeekListItemClickListener(RegisteredDoctorWeekList activity, Class target) {
		this.activity = activity;
		this.target = target;
	}

	public void onItemClick(AdapterView parent, View view, int position, long id) {
		Doctor doctor = (Doctor) activity.doctors.get(position);
		activity.startActivity(new Intent(activity, target).putExtra("id", String.valueOf(doctor.id)));
	}
}
