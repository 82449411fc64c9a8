package zj.health.nbyy.check;

import android.content.Intent;
import android.view.View;

import java.util.GregorianCalendar;

/**
 * Keeps the picked start date and goes on to pick the end date, with the query it was given.
 */
class StartDateOkListener implements View.OnClickListener {
	private final DateStartSelectActivity activity;

	StartDateOkListener(DateStartSelectActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.selectedDate = new GregorianCalendar(activity.datePicker.getYear(), activity.datePicker.getMonth(),
				activity.datePicker.getDayOfMonth()).getTime();
		DateStartSelectActivity.startDateText = DateStartSelectActivity.dateFormat.format(activity.selectedDate);
		activity.startActivity(new Intent(activity, DateEndSelectActivity.class).putExtras(activity.getIntent()));
		activity.finish();
	}
}
