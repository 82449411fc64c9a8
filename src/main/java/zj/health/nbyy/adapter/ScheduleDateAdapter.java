package zj.health.nbyy.adapter;

import android.content.Context;

import java.util.List;

/**
 * Rows of the dates a department can be booked on.
 */
public class ScheduleDateAdapter extends ScheduleAdapter {
	public ScheduleDateAdapter(Context context, List items) {
		super(context, items);
	}
}
