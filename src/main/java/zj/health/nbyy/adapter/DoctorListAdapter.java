/*
 * Shows each Doctor's name, then its title, as TwoLineAdapter's two lines; the activity serves as
 * the adapter's context.
 */
package zj.health.nbyy.adapter;

import android.app.Activity;
import android.widget.ListView;

import java.util.List;

import zj.health.nbyy.model.Doctor;

/**
 * Doctors: the name, then the title.
 */
public class DoctorListAdapter extends TwoLineAdapter {
	public DoctorListAdapter(Activity activity, List doctors, ListView listView) {
		super(activity, doctors);
	}

	protected String firstLine(Object item) {
		return ((Doctor) item).name;
	}

	protected String secondLine(Object item) {
		return ((Doctor) item).title;
	}
}
