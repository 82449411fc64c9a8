/*
 * Lets the user choose between inpatient and outpatient reports. onCreate registers the activity,
 * sets up the title bar and relabels two buttons of report_type as 住院 and 门诊, giving each one its
 * own click listener that holds this activity.
 */
package zj.health.nbyy.check;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import zj.health.nbyy.R;
import zj.health.nbyy.ui.AbsCommonActivity;
import zj.health.nbyy.ui.ActivityManager;

public class ReportType extends AbsCommonActivity {

	Button inpatientButton;
	Button outpatientButton;
	
	@Override
	public void applyTitle(TextView textView) {
		textView.setText("检查单类型");
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Registered before super.onCreate, the same order CheckDetail uses.
		ActivityManager.getInstance().addActivity(this);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.report_type);
		
		initTitleBar();
		
		// The buttons keep the layout ids depart_name and doctor_name; only their text and
		// listeners are set here.
		inpatientButton = (Button) findViewById(R.id.depart_name);
		inpatientButton.setText("住院");
		outpatientButton = (Button) findViewById(R.id.doctor_name);
		outpatientButton.setText("门诊");
		
		inpatientButton.setOnClickListener(new InpatientClickListener(this));
		outpatientButton.setOnClickListener(new OutpatientClickListener(this));
	}
}
