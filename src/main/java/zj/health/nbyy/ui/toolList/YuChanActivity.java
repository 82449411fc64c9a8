/*
 * Computes an expected delivery date. The screen's date picker is passed, with this activity, to
 * YuChanComputeListener, and computeDueDate adds the fixed 280-day term to a last-period date.
 */
package zj.health.nbyy.ui.toolList;

import android.os.Bundle;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;

import zj.health.nbyy.R;
import zj.health.nbyy.ui.AbsCommonActivity;
import zj.health.nbyy.ui.ActivityManager;

public class YuChanActivity extends AbsCommonActivity {
	/**
	 * Builds a new Calendar in the default time zone, keeps the input's time of day and adds 280
	 * days. The add carries into the year, so day 100 of a 365-day year becomes day 15 of the next
	 * year.
	 */
	public static Calendar computeDueDate(final Date menstruation) {
		final Calendar due = Calendar.getInstance();
		due.setTime(menstruation);
		due.add(Calendar.DAY_OF_YEAR, 280/* days */);
		return due;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ActivityManager.getInstance().addActivity(this);
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.yuchanqi_test);
		initTitleBar();
		DatePicker datePicker = (DatePicker) this.findViewById(R.id.date_Pick);
		Button computeButton = (Button) this.findViewById(R.id.yc_btn);
		computeButton.setOnClickListener(new YuChanComputeListener(this, datePicker));
	}

	@Override
	public final void applyTitle(TextView t) {
		t.setText("预产期自测");
	}
}
