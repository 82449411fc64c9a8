package zj.health.nbyy.adapter;

import android.content.Context;

import java.util.List;

import zj.health.nbyy.model.RegisteredInfo;

/**
 * Schedule rows in two lines: the date, period and doctor; the department and the slots left.
 */
public class ScheduleAdapter extends TwoLineAdapter {
	public ScheduleAdapter(Context context, List items) {
		super(context, items);
	}

	static String period(String outTime) {
		return "A".equals(outTime) ? "上午" : "下午";
	}

	/** The two lines of a row. */
	String[] lines(Object item) {
		RegisteredInfo r = (RegisteredInfo) item;
		return new String[] { r.getClinicDate() + " " + period(r.getTimePeriod()) + " " + r.getDoctorName(),
				r.getDepartmentName() + "  剩余" + r.getRemainingCount() + "个号" };
	}

	protected String firstLine(Object item) {
		return lines(item)[0];
	}

	protected String secondLine(Object item) {
		return lines(item)[1];
	}
}
