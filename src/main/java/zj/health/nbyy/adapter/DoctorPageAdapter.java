package zj.health.nbyy.adapter;

import android.content.Context;

import java.util.List;

/**
 * Doctors with their department, page by page.
 */
public class DoctorPageAdapter extends DoctorWeekAdapter {
	public DoctorPageAdapter(Context context, List items) {
		super(context, items);
	}
}
