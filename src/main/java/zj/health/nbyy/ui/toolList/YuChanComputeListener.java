/*
 * Reads the picked date and lets YuChanActivity.computeDueDate derive the due date. The result is
 * shown as Chinese year, month and day.
 */
package zj.health.nbyy.ui.toolList;

import android.view.View;
import android.widget.DatePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/** The due date for the picked first day of the last period. */
class YuChanComputeListener implements View.OnClickListener {
	private final YuChanActivity activity;
	private final DatePicker datePicker;

	YuChanComputeListener(YuChanActivity activity, DatePicker datePicker) {
		this.activity = activity;
		this.datePicker = datePicker;
	}

	public void onClick(View v) {
		Calendar picked = Calendar.getInstance();
		// clear() drops the current time of day, so the picked date starts at midnight with no
		// leftover fields.
		picked.clear();
		// The picker's month is zero-based, as Calendar's is, so it is passed on unchanged.
		picked.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
		Calendar due = YuChanActivity.computeDueDate(picked.getTime());
		BmiComputeListener.showResult(activity,
				"您的预产期是：" + new SimpleDateFormat("yyyy年MM月dd日").format(due.getTime()));
	}
}
