/*
 * Uses ScheduleAdapter's rows unchanged, so items must be RegisteredInfo objects.
 */
package zj.health.nbyy.adapter;

import android.content.Context;

import java.util.List;

/**
 * Rows of a doctor's schedule.
 */
public class DoctorSchedulingAdapter extends ScheduleAdapter {
	public DoctorSchedulingAdapter(Context context, List items) {
		super(context, items);
	}
}
