/*
 * Screen for picking an end date. onCreate inflates date_select, finds the date picker and the ok
 * and cancel buttons, and hands this activity to EndDateOkListener and EndDateCancelListener. The
 * static dateFormat, endDateText and lastChoice belong to the class rather than one instance;
 * CheckReportListActivity formats its endDate with this dateFormat.
 */
package zj.health.nbyy.check;

import android.os.Bundle;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;

import zj.health.nbyy.R;
import zj.health.nbyy.ui.AbsSearchActivity;
import zj.health.nbyy.ui.ActivityManager;

public class DateEndSelectActivity extends AbsSearchActivity{
	DatePicker datePicker;
	Button okButton;
	Button cancelButton;
	int pickCount = 0;
	/**
	 * A single static formatter shared by every user of this class; it turns a Date into year,
	 * month and day joined by hyphens.
	 */
	public static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
	public static String endDateText = "";
	
	Date selectedDate = new Date();
	
	@Override
	public void applyTitle(TextView textView) {
		textView.setText("选择结束时间");
	}
	public static int lastChoice = -1;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActivityManager.getInstance().addActivity(this);
		setContentView(R.layout.date_select);
		// The picker id is start_time in the shared date_select layout, the same id
		// DateStartSelectActivity looks up.
		datePicker = (DatePicker) findViewById(R.id.start_time);
		okButton = (Button) findViewById(R.id.btn_ok);
		cancelButton = (Button) findViewById(R.id.btn_cancle);
		okButton.setOnClickListener(new EndDateOkListener(this));
		cancelButton.setOnClickListener(new EndDateCancelListener(this));
	}
}
