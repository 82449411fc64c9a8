package zj.health.nbyy.adapter;

import android.content.Context;
import android.widget.ListView;

import java.util.List;

import zj.health.nbyy.model.Doctor;

/**
 * Doctors: the name and title; the period and slots left on their schedule, or their department.
 */
public class ScheduledDoctorAdapter extends ScheduleAdapter {
	public ScheduledDoctorAdapter(Context context, List items, ListView listView) {
		super(context, items);
	}

	@Override
	String[] lines(Object item) {
		Doctor d = (Doctor) item;
		return new String[] { d.name + "  " + d.title,
				d.outTime.length() == 0 ? d.deptName : period(d.outTime) + "  剩余" + d.remainCount + "个号" };
	}
}
