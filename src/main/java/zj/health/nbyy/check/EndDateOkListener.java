/*
 * On OK, stores the picked date as the end of the range in the activity and, formatted, in the
 * static endDateText. It then opens MyFullCheckListActivity with every extra of the incoming
 * intent and closes the picker.
 */
package zj.health.nbyy.check;

import android.content.Intent;
import android.view.View;

import java.util.GregorianCalendar;

import zj.health.nbyy.info_fullcheck.MyFullCheckListActivity;

/**
 * Keeps the picked end date and lists the lab reports of the query in the range.
 */
class EndDateOkListener implements View.OnClickListener {
	private final DateEndSelectActivity activity;

	EndDateOkListener(DateEndSelectActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		// DatePicker months are zero-based like GregorianCalendar's, so no adjustment is needed.
		activity.selectedDate = new GregorianCalendar(activity.datePicker.getYear(), activity.datePicker.getMonth(),
				activity.datePicker.getDayOfMonth()).getTime();
		DateEndSelectActivity.endDateText = DateEndSelectActivity.dateFormat.format(activity.selectedDate);
		activity.startActivity(new Intent(activity, MyFullCheckListActivity.class).putExtras(activity.getIntent()));
		activity.finish();
	}
}
