/*
 * Screen for picking a start date, built like DateEndSelectActivity. onCreate inflates
 * date_select, finds the picker and the two buttons, and gives this activity to
 * StartDateOkListener and StartDateCancelListener. The static dateFormat and startDateText are
 * held by the class, not by one screen instance.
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

public class DateStartSelectActivity extends AbsSearchActivity {

	DatePicker datePicker;
	Button okButton;
	Button cancelButton;
	int pickCount = 0;
	/**
	 * A formatter object separate from DateEndSelectActivity's, with the same yyyy-MM-dd pattern.
	 */
	public static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
	public static String startDateText = "";
	
	/**
	 * Holds the moment the activity object was created until something replaces it.
	 */
	Date selectedDate = new Date();
	
	@Override
	public void applyTitle(TextView textView) {
		textView.setText("选择开始时间");
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActivityManager.getInstance().addActivity(this);
		setContentView(R.layout.date_select);
		datePicker = (DatePicker) findViewById(R.id.start_time);
		okButton = (Button) findViewById(R.id.btn_ok);
		cancelButton = (Button) findViewById(R.id.btn_cancle);
		okButton.setOnClickListener(new StartDateOkListener(this));
		cancelButton.setOnClickListener(new StartDateCancelListener(this));
	}
}
