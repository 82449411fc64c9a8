/*
 * A ScheduledDoctorAdapter built without a ListView; rows come from its Doctor-based lines.
 */
package zj.health.nbyy.adapter;

import android.content.Context;

import java.util.List;

/**
 * Doctors with their department.
 */
public class DoctorWeekAdapter extends ScheduledDoctorAdapter {
	public DoctorWeekAdapter(Context context, List items) {
		super(context, items, null);
	}
}
