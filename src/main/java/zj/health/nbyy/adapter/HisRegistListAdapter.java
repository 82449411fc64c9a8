/*
 * Builds both lines from a Booking through ScheduleAdapter's lines hook, reusing period, so an
 * outTime of "A" reads as morning and any other value as afternoon.
 */
package zj.health.nbyy.adapter;

import android.content.Context;

import java.util.List;

import zj.health.nbyy.model.Booking;
import zj.health.nbyy.ui.his_regist.HisRegistListActivity;

/**
 * Bookings: the date, period, department and doctor; the patient and the status.
 */
public class HisRegistListAdapter extends ScheduleAdapter {
	public HisRegistListAdapter(Context context, List items) {
		super(context, items);
	}

	@Override
	String[] lines(Object item) {
		Booking r = (Booking) item;
		// A status with no entry in the activity's shared statusLabels map is shown as its raw
		// value.
		Object status = HisRegistListActivity.statusLabels.get(r.getStatus());
		return new String[] { r.getScheduleDate() + " " + period(r.getOutTime()) + " " + r.getDeptName() + " " + r.getDoctorName(),
				r.getName() + "  " + (status != null ? status : r.getStatus()) };
	}
}
