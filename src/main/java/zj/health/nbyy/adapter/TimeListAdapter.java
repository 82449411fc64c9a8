package zj.health.nbyy.adapter;

import android.content.Context;

import java.util.List;

import zj.health.nbyy.model.RegisteredInfo;

/**
 * Rows of a department's bookable dates: the date and the slots left that day.
 */
public class TimeListAdapter extends ScheduleAdapter {
	public TimeListAdapter(Context context, List items) {
		super(context, items);
	}

	@Override
	String[] lines(Object item) {
		RegisteredInfo r = (RegisteredInfo) item;
		return new String[] { r.getClinicDate(), r.getDepartmentName() + "  剩余" + r.getRemainingCount() + "个号" };
	}
}
