/*
 * Lets the user pick a date on a DatePicker that starts at today, and keeps today's parts in year,
 * month and day. The all and query buttons pass clicks to listeners that receive this activity.
 */
package zj.health.nbyy.ui.yimiao;

import android.os.Bundle;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;

import java.util.Calendar;

import zj.health.nbyy.R;
import zj.health.nbyy.ui.ActivityManager;

public class YiMiaoSecondActivity extends zj.health.nbyy.ui.AbsCommonActivity {

	@Override
	public final void applyTitle(TextView titleView) {
		titleView.setText("疫苗查询");
	}

	private Button allButton;
	private Button queryButton;
	DatePicker datePicker;
	int year;
	int month;
	int day;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ActivityManager.getInstance().addActivity(this);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yimiao_second);

		allButton = (Button) findViewById(R.id.button_all);
		queryButton = (Button) findViewById(R.id.button2);
		initTitleBar();

		datePicker = (DatePicker) findViewById(R.id.mDatePicker);

		Calendar calendar = Calendar.getInstance();
		year = calendar.get(Calendar.YEAR);
		// Calendar.MONTH counts from 0, so January is stored as 0.
		month = calendar.get(Calendar.MONTH);
		day = calendar.get(Calendar.DAY_OF_MONTH);

		// The picker starts at the same date the fields hold. Its changes go to a
		// DateChangeListener that holds this activity and can reach the package-visible fields.
		datePicker.init(calendar.get(Calendar.YEAR), calendar
				.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH),
				new DateChangeListener(this));

		allButton.setOnClickListener(new AllClickListener(this));
		queryButton.setOnClickListener(new QueryClickListener(this));
	}
}
