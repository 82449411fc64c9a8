package zj.health.nbyy.ui.registered;

import java.util.Comparator;

import zj.health.nbyy.model.RegisteredInfo;

/**
 * Orders schedule rows by date, then morning before afternoon.
 */
class ScheduleComparator implements Comparator {
	ScheduleComparator(DepartmentDetail activity) {
	}

	public int compare(Object a, Object b) {
		RegisteredInfo x = (RegisteredInfo) a, y = (RegisteredInfo) b;
		return (x.getClinicDate() + x.getTimePeriod()).compareTo(y.getClinicDate() + y.getTimePeriod());
	}
}
