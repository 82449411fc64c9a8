package zj.health.nbyy.adapter;

import android.content.Context;

import java.util.List;

/**
 * Rows of a department's bookable dates.
 */
public class TimeListAdapter extends ScheduleAdapter {
	public TimeListAdapter(Context context, List items) {
		super(context, items);
	}
}
