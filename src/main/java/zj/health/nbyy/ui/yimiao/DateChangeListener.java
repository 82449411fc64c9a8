package zj.health.nbyy.ui.yimiao;

import android.widget.DatePicker;

/** Keeps the picked birth date in the activity (month zero-based, as the picker gives it). */
class DateChangeListener implements DatePicker.OnDateChangedListener {
	private final YiMiaoSecondActivity activity;

	DateChangeListener(YiMiaoSecondActivity activity) {
		this.activity = activity;
	}

	public void onDateChanged(DatePicker view, int year, int month, int day) {
		activity.year = year;
		activity.month = month;
		activity.day = day;
	}
}
